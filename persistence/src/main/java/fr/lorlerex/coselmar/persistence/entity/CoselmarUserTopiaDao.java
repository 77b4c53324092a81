/*
 * Searches user accounts with HQL built at run time. The query starts from a WHERE 1=1 base, adds
 * an optional active filter, then adds one AND group per free-text keyword, each group matching
 * the keyword against first name, name, mail, organization or qualification. The second search
 * also adds per-field conditions taken from a filled-in example user, and it pages the result
 * through a SearchRequestBean. Each DaoUtils helper returns a condition fragment and is handed the
 * shared args map, which is then passed with the query string to forHql.
 */
package fr.lorlerex.coselmar.persistence.entity;

import fr.lorlerex.coselmar.persistence.DaoUtils;
import fr.lorlerex.coselmar.persistence.SearchRequestBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.nuiton.util.pagination.PaginationParameter;

public class CoselmarUserTopiaDao extends AbstractCoselmarUserTopiaDao<CoselmarUser> {

    /**
     * Returns every matching user with no paging; a null or empty keyword list leaves only the
     * optional active filter, so all users (or all active users) come back.
     */
    @SuppressWarnings("unchecked")
    public List<CoselmarUser> findAllLikeKeywords(List<String> keywords, boolean onlyActive) {
        StringBuilder hqlBuilder = new StringBuilder("FROM "+ CoselmarUser.class.getName()+ " CU");
        // 1=1 is always true, so each appended fragment can begin with AND whether or not another
        // condition came before it.
        hqlBuilder.append(" WHERE 1=1 ");

        // One map holds the arguments for every fragment; each DaoUtils call receives it, so the
        // query string and its arguments stay in step.
        Map<String, Object> args = new HashMap<>();

        if (onlyActive) {
            String activeCondition = DaoUtils.andAttributeEquals("CU", "active", args, true);
            hqlBuilder.append(activeCondition);
        }

        if (keywords != null) {
            for (String keyword : keywords) {
                // "1=0" starts an OR chain that stays valid and false until a field matches. Each
                // keyword group is ANDed, so ["lorlerex", "brest"] needs both words to match
                // somewhere on the same user.
                hqlBuilder.append(" AND ( 1=0 ");

                String orFirstname = DaoUtils.orAttributeLike("CU", "firstname", args, keyword);
                hqlBuilder.append(orFirstname);

                String orName = DaoUtils.orAttributeLike("CU", "name", args, keyword);
                hqlBuilder.append(orName);

                String orMail = DaoUtils.orAttributeLike("CU", "mail", args, keyword);
                hqlBuilder.append(orMail);

                String orOrganization = DaoUtils.orAttributeLike("CU", "organization", args, keyword);
                hqlBuilder.append(orOrganization);

                String orQualification = DaoUtils.orAttributeLike("CU", "qualification", args, keyword);
                hqlBuilder.append(orQualification);

                hqlBuilder.append(" ) ");
            }
        }

        List<CoselmarUser> coselmarUsers = forHql(hqlBuilder.toString(), args).findAll();
        return coselmarUsers;
    }

    /**
     * example and searchRequest must not be null, since fields of both are read without any check.
     */
    @SuppressWarnings("unchecked")
    public List<CoselmarUser> findAllByExample(CoselmarUser example, boolean onlyActive, SearchRequestBean searchRequest) {
        StringBuilder hqlBuilder = new StringBuilder("FROM "+ CoselmarUser.class.getName()+ " CU");
        hqlBuilder.append(" WHERE 1=1 ");

        Map<String, Object> args = new HashMap<>();

        // The active condition is always added: onlyActive forces true, otherwise the example's
        // own flag is used, so onlyActive=false with example.isActive()=false returns only
        // inactive users, never both kinds.
        if (onlyActive) {
            String activeCondition = DaoUtils.andAttributeEquals("CU", "active", args, true);
            hqlBuilder.append(activeCondition);
        } else {
            String activeCondition = DaoUtils.andAttributeEquals("CU", "active", args, example.isActive());
            hqlBuilder.append(activeCondition);
        }

        // Each text field of the example adds an AND LIKE condition only when it is non-null; a
        // null field puts no filter on that column.
        if (example.getFirstname() != null) {
            String firstNameCondition = DaoUtils.andAttributeLike("CU", "firstname", args, example.getFirstname());
            hqlBuilder.append(firstNameCondition);
        }

        if (example.getName() != null) {
            String nameCondition = DaoUtils.andAttributeLike("CU", "name", args, example.getName());
            hqlBuilder.append(nameCondition);
        }

        if (example.getMail() != null) {
            String mailCondition = DaoUtils.andAttributeLike("CU", "mail", args, example.getMail());
            hqlBuilder.append(mailCondition);
        }

        if (example.getOrganization() != null) {
            String organizationCondition = DaoUtils.andAttributeLike("CU", "organization", args, example.getOrganization());
            hqlBuilder.append(organizationCondition);
        }

        if (example.getQualification() != null) {
            String qualificationCondition = DaoUtils.andAttributeLike("CU", "qualification", args, example.getQualification());
            hqlBuilder.append(qualificationCondition);
        }

        // role is compared by equality rather than LIKE.
        if (example.getRole() != null) {
            String roleCondition = DaoUtils.andAttributeEquals("CU", "role", args, example.getRole());
            hqlBuilder.append(roleCondition);
        }

        // Request keywords are applied the same way as in findAllLikeKeywords, each group ANDed on
        // top of the example conditions.
        List<String> keywords = searchRequest.getFullTextSearch();
        if (keywords != null) {
            for (String keyword : keywords) {
                hqlBuilder.append(" AND ( 1=0 ");

                String orFirstname = DaoUtils.orAttributeLike("CU", "firstname", args, keyword);
                hqlBuilder.append(orFirstname);

                String orName = DaoUtils.orAttributeLike("CU", "name", args, keyword);
                hqlBuilder.append(orName);

                String orMail = DaoUtils.orAttributeLike("CU", "mail", args, keyword);
                hqlBuilder.append(orMail);

                String orOrganization = DaoUtils.orAttributeLike("CU", "organization", args, keyword);
                hqlBuilder.append(orOrganization);

                String orQualification = DaoUtils.orAttributeLike("CU", "qualification", args, keyword);
                hqlBuilder.append(orQualification);

                hqlBuilder.append(" ) ");
            }
        }

        PaginationParameter paginationParameter = PaginationParameter.of(searchRequest.getPage(), searchRequest.getLimit(), "mail", false); //default order on email

        // find with the pagination parameter returns only the requested page, ordered on mail,
        // unlike the unpaged findAll in the keyword search.
        List<CoselmarUser> coselmarUsers = forHql(hqlBuilder.toString(), args).find(paginationParameter);
        return coselmarUsers;
    }
}

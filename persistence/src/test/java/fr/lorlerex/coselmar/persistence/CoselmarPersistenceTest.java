/*
 * Exercises the persistence layer against a fresh in-memory H2 database for each test. setUp
 * builds an application context with its own connection URL, opens one persistence context and
 * commits three users; tearDown closes the persistence context and then the application context.
 * One test stores a question carrying every kind of link and reads it back through a new context.
 * The other tests check the user DAO's keyword and by-example searches, and the document DAO's
 * all-keywords search, against the fixed users and the documents made by the helpers.
 */
package fr.lorlerex.coselmar.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import fr.lorlerex.coselmar.persistence.entity.CoselmarUser;
import fr.lorlerex.coselmar.persistence.entity.CoselmarUserGroup;
import fr.lorlerex.coselmar.persistence.entity.CoselmarUserGroupImpl;
import fr.lorlerex.coselmar.persistence.entity.CoselmarUserImpl;
import fr.lorlerex.coselmar.persistence.entity.CoselmarUserTopiaDao;
import fr.lorlerex.coselmar.persistence.entity.Document;
import fr.lorlerex.coselmar.persistence.entity.DocumentImpl;
import fr.lorlerex.coselmar.persistence.entity.DocumentTopiaDao;
import fr.lorlerex.coselmar.persistence.entity.Privacy;
import fr.lorlerex.coselmar.persistence.entity.Question;
import fr.lorlerex.coselmar.persistence.entity.QuestionImpl;
import fr.lorlerex.coselmar.persistence.entity.Status;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class CoselmarPersistenceTest {

    /**
     * Static counter shared by all tests in the JVM, so each setUp builds a database name that no
     * earlier test used.
     */
    protected static int databases;

    protected CoselmarTopiaApplicationContext applicationContext;

    protected CoselmarPersistenceContext context;

    protected CoselmarUser jean, marie, paul;

    @Before
    public void setUp() {
        Properties settings = new Properties();
        // Post-increment gives the first test coselmar0, the next coselmar1, and so on; data from
        // one test therefore never appears in another.
        settings.setProperty("hibernate.connection.url", "jdbc:h2:mem:coselmar" + databases++);
        applicationContext = new CoselmarTopiaApplicationContext(settings);
        context = applicationContext.newPersistenceContext();
        jean = user("jean.dupont@lorlerex.fr", "Dupont", "Jean", "Lorlerex", "Biologiste", true);
        marie = user("marie.durand@ocean-lab.fr", "Durand", "Marie", "Ocean Lab", "Océanographe à Brest", true);
        paul = user("paul.martin@lorlerex.fr", "Martin", "Paul", "Lorlerex Brest", "Biologiste", false);
        // Commits the three users before any test body runs, so the DAO queries in the tests can
        // find them.
        context.commit();
    }

    @After
    public void tearDown() {
        // Closes the persistence context before the application context that created it.
        context.close();
        applicationContext.close();
    }

    protected CoselmarUser user(String mail, String name, String firstname, String organization, String qualification, boolean active) {
        CoselmarUser user = new CoselmarUserImpl();
        user.setMail(mail);
        user.setName(name);
        user.setFirstname(firstname);
        user.setOrganization(organization);
        user.setQualification(qualification);
        user.setActive(active);
        // Role follows the active flag: jean and marie become EXPERT, while paul, the only
        // inactive user, becomes MEMBER.
        user.setRole(active ? "EXPERT" : "MEMBER");
        // Returns whatever create returns, and the tests keep and compare that object.
        return context.getCoselmarUserDao().create(user);
    }

    /**
     * Every document made here is owned by jean, authored "Jean Dupont" and RESTRICTED; with no
     * keywords given, Arrays.asList yields an empty list and nothing is added.
     */
    protected Document document(String name, String... keywords) {
        Document document = new DocumentImpl();
        document.setName(name);
        document.setAuthors("Jean Dupont");
        document.setOwner(jean);
        document.setPrivacy(Privacy.RESTRICTED);
        document.addAllKeywords(Arrays.asList(keywords));
        return context.getDocumentDao().create(document);
    }

    /**
     * Collects mails into a set, so assertions built on it ignore result order.
     */
    protected static Set<String> mails(List<CoselmarUser> users) {
        return users.stream().map(CoselmarUser::getMail).collect(Collectors.toSet());
    }

    @Test
    public void storedQuestionIsReadBackWithAllItsLinks() {
        CoselmarUserGroup group = new CoselmarUserGroupImpl();
        group.setName("Commission");
        group.addAllMembers(new HashSet<>(Arrays.asList(jean, marie)));
        context.getCoselmarUserGroupDao().create(group);
        Document closing = document("Conclusions", "ocean");
        // Added after create but before commit; the later containsRestrictedList assertion expects
        // this change to be stored too.
        closing.addRestrictedList(group);
        Document related = document("Annexe");
        Question parent = new QuestionImpl();
        parent.setTitle("Parent");
        context.getQuestionDao().create(parent);
        Question question = new QuestionImpl();
        question.setTitle("Ocean warming");
        question.setParticipants(group);
        // Sets the back link by hand, because setParticipants only stores the question's side.
        group.setQuestion(question);
        question.addClosingDocuments(closing);
        question.addRelatedDocuments(related);
        question.addSupervisors(jean);
        question.addContributors(marie);
        question.addClients(paul);
        question.addParents(parent);
        question.addAllTheme(Arrays.asList("climat", "océan"));
        question.setStatus(Status.IN_PROGRESS);
        question.setPrivacy(Privacy.PRIVATE);
        context.getQuestionDao().create(question);
        context.commit();
        // Closes the first context so that the checks below read through a new one.
        context.close();

        context = applicationContext.newPersistenceContext();
        // Looks the question up by title with a named HQL parameter; get(0) fails if the query
        // returns nothing.
        Question loaded = context.getQuestionDao().forHql("FROM " + Question.class.getName() + " WHERE title = :title", Collections.singletonMap("title", "Ocean warming")).findAll().get(0);
        assertEquals(question.getTopiaId(), loaded.getTopiaId());
        assertEquals("Commission", loaded.getParticipants().getName());
        // assertSame requires the group's question to be the very instance just loaded, not merely
        // an equal copy.
        assertSame(loaded, loaded.getParticipants().getQuestion());
        assertEquals(new HashSet<>(Arrays.asList(jean.getTopiaId(), marie.getTopiaId())), loaded.getParticipants().getMembersTopiaIds());
        Document loadedClosing = loaded.getClosingDocumentsByTopiaId(closing.getTopiaId());
        // Arrays.asList's equals accepts only another List, so this passes only if the loaded
        // keywords come back as a List holding exactly "ocean".
        assertEquals(Arrays.asList("ocean"), loadedClosing.getKeywords());
        assertEquals(Privacy.RESTRICTED, loadedClosing.getPrivacy());
        assertEquals("Jean Dupont", loadedClosing.getAuthors());
        assertEquals(jean.getTopiaId(), loadedClosing.getOwner().getTopiaId());
        assertTrue(loadedClosing.containsRestrictedList(loaded.getParticipants()));
        assertEquals(Collections.singleton(related.getTopiaId()), loaded.getRelatedDocumentsTopiaIds());
        assertEquals(Collections.singleton(jean.getTopiaId()), loaded.getSupervisorsTopiaIds());
        assertEquals(Collections.singleton(marie.getTopiaId()), loaded.getContributorsTopiaIds());
        assertEquals(Collections.singleton(paul.getTopiaId()), loaded.getClientsTopiaIds());
        assertEquals("Parent", loaded.getParentsByTopiaId(parent.getTopiaId()).getTitle());
        // Both sides are copied into HashSets, so theme order is not checked.
        assertEquals(new HashSet<>(Arrays.asList("climat", "océan")), new HashSet<>(loaded.getTheme()));
        assertEquals(Status.IN_PROGRESS, loaded.getStatus());
        assertEquals(Privacy.PRIVATE, loaded.getPrivacy());
    }

    @Test
    public void findAllLikeKeywordsNeedsEveryKeywordInAnyField() {
        CoselmarUserTopiaDao dao = context.getCoselmarUserDao();
        // Only paul's organization "Lorlerex Brest" holds both words regardless of case; jean has
        // no "brest", and marie has "Brest" but no "lorlerex".
        assertEquals(Collections.singleton(paul.getMail()), mails(dao.findAllLikeKeywords(Arrays.asList("LORLEREX", "brest"), false)));
        // With the flag set to true, the test expects no user for the same words, although paul
        // matched above; paul is the one user created inactive.
        assertEquals(Collections.emptySet(), mails(dao.findAllLikeKeywords(Arrays.asList("lorlerex", "brest"), true)));
        // "du" appears in jean's and marie's names and mails but not in paul's, so paul is left
        // out even though his mail ends in ".fr".
        assertEquals(mails(Arrays.asList(jean, marie)), mails(dao.findAllLikeKeywords(Arrays.asList("DU", ".fr"), false)));
        // With null keywords, the search is expected to return all three users.
        assertEquals(3, dao.findAllLikeKeywords(null, false).size());
    }

    @Test
    public void findAllByExampleNarrowsPagesAndOrdersOnMail() {
        CoselmarUserTopiaDao dao = context.getCoselmarUserDao();
        CoselmarUser example = new CoselmarUserImpl();
        example.setActive(true);
        SearchRequestBean all = new SearchRequestBean();
        // Expects jean before marie, the same order as their mails sort, with an empty request
        // applying no paging.
        assertEquals(Arrays.asList(jean, marie), dao.findAllByExample(example, false, all));

        SearchRequestBean secondPage = new SearchRequestBean();
        secondPage.setPage(1);
        secondPage.setLimit(1);
        // Page 1 with limit 1 yields marie, the second match, so pages count from zero.
        assertEquals(Arrays.asList(marie), dao.findAllByExample(example, true, secondPage));

        example.setOrganization("LORLEREX");
        // Matching "LORLEREX" to jean's "Lorlerex" shows that the organization filter ignores
        // case; paul also matches the text but is filtered out as inactive.
        assertEquals(Arrays.asList(jean), dao.findAllByExample(example, false, all));
        example.setActive(false);
        // paul's organization "Lorlerex Brest" contains "LORLEREX", so the filter is expected to
        // match on containment rather than equality.
        assertEquals(Arrays.asList(paul), dao.findAllByExample(example, false, all));
        example.setRole("EXPERT");
        // paul is a MEMBER, so adding the EXPERT role leaves nothing.
        assertEquals(Collections.emptyList(), dao.findAllByExample(example, false, all));

        CoselmarUser anyActive = new CoselmarUserImpl();
        SearchRequestBean keywords = new SearchRequestBean();
        keywords.setFullTextSearch(Arrays.asList("brest"));
        // Expects marie alone, whose qualification holds "Brest", although paul's organization
        // holds it too.
        assertEquals(Arrays.asList(marie), dao.findAllByExample(anyActive, true, keywords));
    }

    @Test
    public void findAllContainingAllKeywordsLeavesOutDocumentsLackingOne() {
        Document both = document("Survey", "ocean", "fish");
        Document one = document("Erosion", "ocean");
        DocumentTopiaDao dao = context.getDocumentDao();
        // Survey has both keywords and is returned; Erosion lacks "fish" and is left out.
        assertEquals(Arrays.asList(both), dao.findAllContainingAllKeywords(Arrays.asList("ocean", "fish")));
        assertEquals(new HashSet<>(Arrays.asList(both, one)), new HashSet<>(dao.findAllContainingAllKeywords(Arrays.asList("ocean"))));
        // An empty keyword list filters nothing, so both documents are returned.
        assertEquals(2, dao.findAllContainingAllKeywords(Collections.<String>emptyList()).size());
    }
}

/*
 * Runs in one pass from storage to search. An application context built from the JDBC URL hands
 * out one persistence context, whose DAOs create every entity before a single commit; the same
 * context then serves three DAO queries. The stored Document and Question entities are copied
 * field by field into DocumentBean and QuestionBean, because the indexation services read only
 * those beans. Both services write to one LuceneUtils over a fresh temporary directory. Resources
 * are closed in the reverse order they were opened.
 */
package fr.lorlerex.coselmar.example;

import fr.lorlerex.coselmar.beans.DocumentBean;
import fr.lorlerex.coselmar.beans.QuestionBean;
import fr.lorlerex.coselmar.beans.QuestionSearchBean;
import fr.lorlerex.coselmar.persistence.CoselmarPersistenceContext;
import fr.lorlerex.coselmar.persistence.CoselmarTopiaApplicationContext;
import fr.lorlerex.coselmar.persistence.SearchRequestBean;
import fr.lorlerex.coselmar.persistence.entity.CoselmarUser;
import fr.lorlerex.coselmar.persistence.entity.CoselmarUserGroup;
import fr.lorlerex.coselmar.persistence.entity.CoselmarUserGroupImpl;
import fr.lorlerex.coselmar.persistence.entity.CoselmarUserImpl;
import fr.lorlerex.coselmar.persistence.entity.Document;
import fr.lorlerex.coselmar.persistence.entity.DocumentImpl;
import fr.lorlerex.coselmar.persistence.entity.Privacy;
import fr.lorlerex.coselmar.persistence.entity.Question;
import fr.lorlerex.coselmar.persistence.entity.QuestionImpl;
import fr.lorlerex.coselmar.persistence.entity.Status;
import fr.lorlerex.coselmar.services.indexation.DocumentsIndexationService;
import fr.lorlerex.coselmar.services.indexation.LuceneUtils;
import fr.lorlerex.coselmar.services.indexation.QuestionsIndexationService;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.stream.Collectors;

/**
 * A short tour of the library: stores users, a group, documents and a question, queries them with
 * the DAOs, then indexes and searches them with Lucene. Its argument, if any, is a JDBC URL; by
 * default the database is H2 in memory.
 */
public class CoselmarExample {

    public static void main(String[] args) throws Exception {
        Properties settings = new Properties();
        settings.setProperty("hibernate.connection.url", args.length > 0 ? args[0] : "jdbc:h2:mem:coselmar");
        CoselmarTopiaApplicationContext applicationContext = new CoselmarTopiaApplicationContext(settings);
        // Every later DAO call, the commit and the final close go through this one context.
        CoselmarPersistenceContext context = applicationContext.newPersistenceContext();

        // Jean and Marie are stored active and Paul inactive, which is the flag the active-user
        // example below sets. Paul's returned entity is not kept, since nothing refers to him
        // later.
        CoselmarUser jean = user(context, "jean.dupont@lorlerex.fr", "Jean", "Dupont", "Lorlerex", true);
        CoselmarUser marie = user(context, "marie.durand@ocean-lab.fr", "Marie", "Durand", "Ocean Lab Brest", true);
        user(context, "paul.martin@lorlerex.fr", "Paul", "Martin", "Lorlerex Brest", false);

        // Stored before the question that names it as participants, with Jean and Marie as its
        // only members.
        CoselmarUserGroup group = new CoselmarUserGroupImpl();
        group.setName("Commission littoral");
        group.addMembers(jean);
        group.addMembers(marie);
        context.getCoselmarUserGroupDao().create(group);

        // The survey has the keywords ocean and fish, and the erosion document only ocean. The DAO
        // query below asks for both keywords, while the index search asks for ocean alone.
        Document survey = document(context, jean, "Marine survey", "Fish counts in the bay of Brest", "ocean", "fish");
        Document erosion = document(context, marie, "Coastal erosion", "Dunes of Brittany", "ocean");

        Question question = new QuestionImpl();
        question.setTitle("Sea level rise");
        question.setSummary("How fast does the sea rise along the coast");
        question.setStatus(Status.OPEN);
        question.setPrivacy(Privacy.PUBLIC);
        question.addTheme("climate");
        question.setParticipants(group);
        question.addRelatedDocuments(survey);
        question.addRelatedDocuments(erosion);
        context.getQuestionDao().create(question);
        // One commit covers all seven creates above: three users, the group, two documents and the
        // question.
        context.commit();

        // The two keywords and the false flag go to the DAO as given; mails turns the result into
        // addresses, in the DAO's order.
        System.out.println("Users like lorlerex and brest: " + mails(context.getCoselmarUserDao().findAllLikeKeywords(Arrays.asList("lorlerex", "brest"), false)));
        // An example entity with only active set to true. The new SearchRequestBean keeps page 0
        // and limit -1, which asks for every result rather than one page.
        CoselmarUser example = new CoselmarUserImpl();
        example.setActive(true);
        System.out.println("Active users, by mail: " + mails(context.getCoselmarUserDao().findAllByExample(example, true, new SearchRequestBean())));
        List<Document> documents = context.getDocumentDao().findAllContainingAllKeywords(Arrays.asList("ocean", "fish"));
        System.out.println("Documents with keywords ocean and fish: " + documents.stream().map(Document::getName).collect(Collectors.toList()));

        // A new temporary directory on each run, so the index starts empty. LuceneUtils opens no
        // writer until a service first asks for one. Sharing this one holder puts the documents
        // and the question in the same index.
        LuceneUtils luceneUtils = new LuceneUtils(Files.createTempDirectory("coselmar-index"));
        DocumentsIndexationService documentsService = new DocumentsIndexationService();
        documentsService.setLuceneUtils(luceneUtils);
        QuestionsIndexationService questionsService = new QuestionsIndexationService();
        questionsService.setLuceneUtils(luceneUtils);
        for (Document document : Arrays.asList(survey, erosion)) {
            DocumentBean documentBean = new DocumentBean();
            // The entity's topiaId becomes the index id that searches hand back.
            documentBean.setId(document.getTopiaId());
            documentBean.setName(document.getName());
            documentBean.setAuthors(document.getAuthors());
            documentBean.setSummary(document.getSummary());
            // Document keywords are a Collection but the bean takes a Set, so they are copied into
            // a HashSet and duplicate keywords collapse to one.
            documentBean.setKeywords(new HashSet<>(document.getKeywords()));
            documentsService.indexDocument(documentBean);
        }
        QuestionBean questionBean = new QuestionBean();
        questionBean.setId(question.getTopiaId());
        questionBean.setTitle(question.getTitle());
        questionBean.setSummary(question.getSummary());
        // Enums go in by name, here "OPEN" and "PUBLIC".
        questionBean.setStatus(question.getStatus().name());
        questionBean.setPrivacy(question.getPrivacy().name());
        questionBean.setThemes(new HashSet<>(question.getTheme()));
        questionsService.indexQuestion(questionBean);

        // The phrase is in the survey's summary "Fish counts in the bay of Brest". The word "of"
        // still counts, since the analyzer in LuceneUtils drops no stop words.
        System.out.println("Documents found for 'bay of brest': " + documentsService.searchDocuments("bay of brest"));
        System.out.println("Documents found for 'ocean': " + documentsService.searchDocuments("ocean"));
        QuestionSearchBean search = new QuestionSearchBean();
        search.setKeywords(Arrays.asList("sea level"));
        // Lowercase "public" is compared with the indexed "PUBLIC"; the tests show privacy is
        // matched whatever its case.
        search.setPrivacy("public");
        System.out.println("Public questions found for 'sea level': " + questionsService.searchQuestion(search));

        // Closes the index writer first, then the persistence context, then the application
        // context that owns the shared Hibernate provider.
        luceneUtils.close();
        context.close();
        applicationContext.close();
    }

    /**
     * Returns the DAO's create result. Nothing is committed here, because main commits once after
     * all the creates.
     */
    protected static CoselmarUser user(CoselmarPersistenceContext context, String mail, String firstname, String name, String organization, boolean active) {
        CoselmarUser user = new CoselmarUserImpl();
        user.setMail(mail);
        user.setFirstname(firstname);
        user.setName(name);
        user.setOrganization(organization);
        user.setActive(active);
        return context.getCoselmarUserDao().create(user);
    }

    /**
     * Every document built here is public. Authors joins the owner's first name and name with one
     * space, for example "Marie Durand"; with no keywords given, none are added.
     */
    protected static Document document(CoselmarPersistenceContext context, CoselmarUser owner, String name, String summary, String... keywords) {
        Document document = new DocumentImpl();
        document.setName(name);
        document.setAuthors(owner.getFirstname() + " " + owner.getName());
        document.setSummary(summary);
        document.setOwner(owner);
        document.setPrivacy(Privacy.PUBLIC);
        document.addAllKeywords(Arrays.asList(keywords));
        return context.getDocumentDao().create(document);
    }

    /**
     * Keeps the order of the given list; a user without a mail yields a null entry.
     */
    protected static List<String> mails(List<CoselmarUser> users) {
        return users.stream().map(CoselmarUser::getMail).collect(Collectors.toList());
    }
}

/*
 * Runs both Lucene indexation services against a real index in a temporary folder that is rebuilt
 * for each test. setUp points both services at one LuceneUtils and indexes two documents, d1 and
 * d2; tearDown closes the writer. The helpers document, question and searchQuestion fill beans
 * field by field. The tests pin phrase matching, case folding and replacement by id. They also pin
 * that deleting or clearing one kind of entry leaves the other kind in the shared index.
 */
package fr.lorlerex.coselmar.services.indexation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import fr.lorlerex.coselmar.beans.DocumentBean;
import fr.lorlerex.coselmar.beans.QuestionBean;
import fr.lorlerex.coselmar.beans.QuestionSearchBean;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Both services share one index, as the program joins them.
 */
public class IndexationServicesTest {

	/**
	 * JUnit gives each test a fresh folder and deletes it afterwards, so no index survives from
	 * one test to the next.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	protected LuceneUtils luceneUtils;

	protected DocumentsIndexationService documents = new DocumentsIndexationService();

	protected QuestionsIndexationService questions = new QuestionsIndexationService();

	@Before
	public void setUp() throws Exception {
		luceneUtils = new LuceneUtils(folder.getRoot().toPath());
		documents.setLuceneUtils(luceneUtils);
		questions.setLuceneUtils(luceneUtils);
		documents.indexDocument(document("d1", "The marine survey", "Jean Dupont", "Fish counts in Brest", "ocean", "fish"));
		documents.indexDocument(document("d2", "Coastal erosion", "Marie Curie", "Dunes of Brittany", "ocean"));
	}

	/**
	 * Runs before the rule removes the folder, so the writer and its directory are closed first.
	 */
	@After
	public void tearDown() throws Exception {
		luceneUtils.close();
	}

	protected static DocumentBean document(String id, String name, String authors, String summary, String... keywords) {
		DocumentBean document = new DocumentBean();
		document.setId(id);
		document.setName(name);
		document.setAuthors(authors);
		document.setSummary(summary);
		document.setKeywords(new HashSet<>(Arrays.asList(keywords)));
		return document;
	}

	protected static QuestionBean question(String id, String title, String summary, String status, String privacy, String... themes) {
		QuestionBean question = new QuestionBean();
		question.setId(id);
		question.setTitle(title);
		question.setSummary(summary);
		question.setStatus(status);
		question.setPrivacy(privacy);
		question.setThemes(new HashSet<>(Arrays.asList(themes)));
		return question;
	}

	/**
	 * With no keywords the list is empty, and test results show that this returns every question
	 * that passes the other filters.
	 */
	protected List<String> searchQuestion(String privacy, String status, String... keywords) throws Exception {
		QuestionSearchBean search = new QuestionSearchBean();
		search.setPrivacy(privacy);
		search.setStatus(status);
		search.setKeywords(Arrays.asList(keywords));
		return questions.searchQuestion(search);
	}

	/**
	 * Case is folded and repeated spaces are ignored, but word order counts: "survey marine" is
	 * not the phrase "marine survey". Authors, summary and keywords are searched too. The last
	 * check compares sets because the order of the two hits is not fixed.
	 */
	@Test
	public void searchDocumentsFindsPhraseInNameSummaryAuthorsAndKeyword() throws Exception {
		assertEquals(Arrays.asList("d1"), documents.searchDocuments("The Marine Survey"));
		assertEquals(Arrays.asList("d1"), documents.searchDocuments("marine  survey"));
		assertEquals(Collections.emptyList(), documents.searchDocuments("survey marine"));
		assertEquals(Arrays.asList("d2"), documents.searchDocuments("dunes"));
		assertEquals(Arrays.asList("d2"), documents.searchDocuments("marie curie"));
		assertEquals(Arrays.asList("d1"), documents.searchDocuments("fish"));
		assertEquals(new HashSet<>(Arrays.asList("d1", "d2")), new HashSet<>(documents.searchDocuments("ocean")));
	}

	/**
	 * Each text must match the same document. d1 has "ocean" as a keyword and "Brest" in its
	 * summary, while "brest" and "erosion" fall in different documents. An empty list returns
	 * nothing rather than everything.
	 */
	@Test
	public void searchDocumentsOfListNeedsEveryText() throws Exception {
		assertEquals(Arrays.asList("d1"), documents.searchDocuments(Arrays.asList("ocean", "brest")));
		assertEquals(Collections.emptyList(), documents.searchDocuments(Arrays.asList("brest", "erosion")));
		assertEquals(Collections.emptyList(), documents.searchDocuments(Collections.<String>emptyList()));
	}

	/**
	 * The new d1 has no keywords, so after the update "ocean" finds only d2. An id that was never
	 * indexed, such as d3, is not added by an update.
	 */
	@Test
	public void updateDocumentReplacesOnlyIndexedDocument() throws Exception {
		documents.updateDocument(document("d1", "Plankton bloom", "Jean Dupont", "Spring data"));
		assertEquals(Collections.emptyList(), documents.searchDocuments("marine survey"));
		assertEquals(Arrays.asList("d1"), documents.searchDocuments("plankton"));
		assertEquals(Arrays.asList("d2"), documents.searchDocuments("ocean"));

		documents.updateDocument(document("d3", "Plankton again", "Nobody", "None"));
		assertEquals(Arrays.asList("d1"), documents.searchDocuments("plankton"));
	}

	/**
	 * q1 shares the index and contains "ocean", yet cleanIndex removes only document entries.
	 */
	@Test
	public void deleteDocumentAndCleanIndexKeepQuestions() throws Exception {
		questions.indexQuestion(question("q1", "Ocean warming", "Why", "OPEN", "PUBLIC"));
		documents.deleteDocument("d1");
		assertEquals(Arrays.asList("d2"), documents.searchDocuments("ocean"));

		documents.cleanIndex();
		assertEquals(Collections.emptyList(), documents.searchDocuments("ocean"));
		assertEquals(Arrays.asList("q1"), searchQuestion(null, null, "ocean"));
	}

	/**
	 * The second indexing replaces the first, so "warming" from the old title is gone, and
	 * lowercase "closed" still matches the status "CLOSED".
	 */
	@Test
	public void indexQuestionTwiceKeepsOneEntryWithNewValues() throws Exception {
		questions.indexQuestion(question("q1", "Ocean warming", "Why", "OPEN", "PUBLIC"));
		questions.indexQuestion(question("q1", "Sea level", "How much", "CLOSED", "PUBLIC"));
		assertEquals(Arrays.asList("q1"), searchQuestion(null, null));
		assertEquals(Collections.emptyList(), searchQuestion(null, null, "warming"));
		assertEquals(Arrays.asList("q1"), searchQuestion(null, "closed", "sea level"));
	}

	/**
	 * The filters combine with AND: q1 is public but IN_PROGRESS, and q2 is OPEN but private, so
	 * PUBLIC with OPEN finds neither. Accented words, theme case and two phrases split across q1
	 * and q2 are checked as well.
	 */
	@Test
	public void searchQuestionFiltersOnPrivacyStatusAndKeywords() throws Exception {
		questions.indexQuestion(question("q1", "Ocean warming", "Why it rises", "IN_PROGRESS", "PUBLIC", "climate"));
		questions.indexQuestion(question("q2", "Fish stocks", "Quotas à Brest", "OPEN", "PRIVATE", "fishery"));
		assertEquals(Arrays.asList("q2"), searchQuestion("private", null));
		assertEquals(Arrays.asList("q1"), searchQuestion(null, "IN_PROGRESS"));
		assertEquals(Collections.emptyList(), searchQuestion("PUBLIC", "OPEN"));
		assertEquals(Arrays.asList("q1"), searchQuestion(" ", "", "ocean warming"));
		assertEquals(Arrays.asList("q2"), searchQuestion(null, null, "quotas à brest"));
		assertEquals(Arrays.asList("q1"), searchQuestion(null, null, "ocean  warming"));
		assertEquals(Arrays.asList("q1"), searchQuestion(null, null, "Climate"));
		assertEquals(Collections.emptyList(), searchQuestion(null, null, "climate", "quotas"));
	}

	/**
	 * Deleting a question leaves both documents in the shared index.
	 */
	@Test
	public void deleteQuestionRemovesOneQuestion() throws Exception {
		questions.indexQuestion(question("q1", "Ocean warming", "Why", "OPEN", "PUBLIC"));
		questions.indexQuestion(question("q2", "Fish stocks", "Quotas", "OPEN", "PUBLIC"));
		questions.deleteQuestion("q1");
		assertEquals(Arrays.asList("q2"), searchQuestion(null, null));
		assertTrue(documents.searchDocuments("ocean").size() == 2);
	}

}

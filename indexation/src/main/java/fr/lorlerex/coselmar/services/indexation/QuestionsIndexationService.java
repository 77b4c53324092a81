/*
 * Maintains the Lucene entries for QuestionBean objects and searches them by privacy, status and
 * keywords, returning question ids. indexQuestion inserts or replaces an entry: it first looks the
 * id up with a short-lived near-real-time reader on the writer from getLuceneUtils(), then updates
 * or adds the entry and commits. Each entry carries a stored "type" field of "question", and all
 * searches and deletes here require it. searchQuestion joins the type clause with optional
 * criteria clauses, all combined as MUST.
 */
package fr.lorlerex.coselmar.services.indexation;

import fr.lorlerex.coselmar.beans.QuestionBean;
import fr.lorlerex.coselmar.beans.QuestionSearchBean;
import fr.lorlerex.coselmar.services.CoselmarSimpleServiceSupport;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.apache.lucene.document.StringField;
import org.apache.lucene.document.TextField;
import org.apache.lucene.index.DirectoryReader;
import org.apache.lucene.index.Term;
import org.apache.lucene.queryparser.classic.ParseException;
import org.apache.lucene.search.BooleanClause;
import org.apache.lucene.search.BooleanQuery;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.PhraseQuery;
import org.apache.lucene.search.ScoreDoc;
import org.apache.lucene.search.TermQuery;

public class QuestionsIndexationService extends CoselmarSimpleServiceSupport {

	/** Question id Lucene field property. */
	protected static final String QUESTION_ID_INDEX_PROPERTY = "questionId";
	
	/** Question title Lucene field property. */
	protected static final String QUESTION_TITLE_INDEX_PROPERTY = "questionTitle";

	/** Question summary Lucene field property. */
	protected static final String QUESTION_SUMMARY_INDEX_PROPERTY = "questionSummary";
	
	/** Question theme Lucene field property. */
	protected static final String QUESTION_THEME_INDEX_PROPERTY = "questionTheme";

	/** Question status Lucene field property. */
	protected static final String QUESTION_STATUS_INDEX_PROPERTY = "questionStatus";
	
	/** Question privacy Lucene field property. */
	protected static final String QUESTION_PRIVACY_INDEX_PROPERTY = "questionPrivacy";
	
	/** Value of the Lucene "type" field for questions. */
	protected static final String DOCUMENT_TYPE = "question";
	
	/**
	 * Index a question.
	 * 
	 * @param question
	 * @throws IOException 
	 */
	public void indexQuestion(QuestionBean question) throws IOException {

		// First search for an existing question with the same ID
		DirectoryReader ireader = DirectoryReader.open(this.getLuceneUtils().getIndexWriter(), false);
		// The reader only answers whether the id already exists, and it is closed before the
		// writer changes the index.
		IndexSearcher isearcher = new IndexSearcher(ireader);
		
		BooleanQuery query = new BooleanQuery();
		query.add(new TermQuery(new Term(QUESTION_ID_INDEX_PROPERTY, question.getId())), BooleanClause.Occur.MUST);
		query.add(new TermQuery(new Term("type", DOCUMENT_TYPE)), BooleanClause.Occur.MUST);
		
		ScoreDoc[] hits = isearcher.search(query, null, 1000).scoreDocs;
		ireader.close();
		
		// A hit means the id is already indexed, so the entry is replaced. Otherwise a new entry
		// is added. Both branches build the same set of fields.
		if (hits.length > 0) {

			// Create a new Lucene document from the question attributes
			Document doc = new Document();
			// StringField keeps the id as one exact token, so the update term and the id TermQuery
			// in deleteQuestion match it.
			doc.add(new StringField(QUESTION_ID_INDEX_PROPERTY, question.getId(), Field.Store.YES));
			doc.add(new TextField(QUESTION_TITLE_INDEX_PROPERTY, question.getTitle(), Field.Store.YES));
			doc.add(new TextField(QUESTION_SUMMARY_INDEX_PROPERTY, question.getSummary(), Field.Store.YES));
			
			// Each theme becomes another value of the same multi-valued field, and an empty set
			// adds none.
			Set<String> themes = question.getThemes();
			for (String theme : themes) {
				doc.add(new Field(QUESTION_THEME_INDEX_PROPERTY, theme, TextField.TYPE_STORED));
			}
			
			// Status and privacy are tokenized TextFields, and searchQuestion matches each with a
			// single lowercased TermQuery.
			doc.add(new TextField(QUESTION_STATUS_INDEX_PROPERTY, question.getStatus(), Field.Store.YES));
			doc.add(new TextField(QUESTION_PRIVACY_INDEX_PROPERTY, question.getPrivacy(), Field.Store.YES));
			
			// updateDocument below deletes every entry with this id term, whatever its type, and
			// then adds this one.
			doc.add(new Field("type", DOCUMENT_TYPE, TextField.TYPE_STORED));
			
			// Index this question in Lucene
			this.getLuceneUtils().getIndexWriter().updateDocument(new Term(QUESTION_ID_INDEX_PROPERTY, question.getId()), doc);
			
		} else {

			// Create a new Lucene document from the question attributes
			Document doc = new Document();
			doc.add(new StringField(QUESTION_ID_INDEX_PROPERTY, question.getId(), Field.Store.YES));
			doc.add(new TextField(QUESTION_TITLE_INDEX_PROPERTY, question.getTitle(), Field.Store.YES));
			doc.add(new TextField(QUESTION_SUMMARY_INDEX_PROPERTY, question.getSummary(), Field.Store.YES));
			
			doc.add(new TextField(QUESTION_STATUS_INDEX_PROPERTY, question.getStatus(), Field.Store.YES));
			doc.add(new TextField(QUESTION_PRIVACY_INDEX_PROPERTY, question.getPrivacy(), Field.Store.YES));
			
			Set<String> themes = question.getThemes();
			for (String theme : themes) {
				doc.add(new Field(QUESTION_THEME_INDEX_PROPERTY, theme, TextField.TYPE_STORED));
			}
			
			doc.add(new Field("type", DOCUMENT_TYPE, TextField.TYPE_STORED));
			
			// Index this question in Lucene
			this.getLuceneUtils().getIndexWriter().addDocument(doc);
			
		}
		
		// Force index writing
		this.getLuceneUtils().getIndexWriter().commit();
		
	}

	/**
	 * Search questions by full-text & criteria search.
	 * 
	 * @param searchBean
	 * @return
	 * @throws IOException 
	 * @throws ParseException 
	 */
	public List<String> searchQuestion(QuestionSearchBean searchBean) throws IOException, ParseException {
		
		// The near-real-time reader sees uncommitted changes, and it stays open until the stored
		// ids of all hits are read.
		DirectoryReader ireader = DirectoryReader.open(this.getLuceneUtils().getIndexWriter(), false);
		IndexSearcher isearcher = new IndexSearcher(ireader);
		
		BooleanQuery fullQuery = new BooleanQuery();
		// This clause is always present, so a search bean with no criteria returns up to 1000
		// question entries.
		fullQuery.add(new TermQuery(new Term("type", DOCUMENT_TYPE)), BooleanClause.Occur.MUST);
		
		String searchPrivacy = searchBean.getPrivacy();
		// A null or blank privacy adds no clause. Otherwise the lowercased value must equal an
		// indexed privacy token, so "Public" becomes the term "public".
		if (StringUtils.isNotBlank(searchPrivacy)) {
			fullQuery.add(new TermQuery(new Term(QUESTION_PRIVACY_INDEX_PROPERTY, searchPrivacy.toLowerCase())), BooleanClause.Occur.MUST);
		}
		
		String searchStatus = searchBean.getStatus();
		// Status follows the same rule as privacy: it is skipped when blank and lowercased
		// otherwise.
		if (StringUtils.isNotBlank(searchStatus)) {
			fullQuery.add(new TermQuery(new Term(QUESTION_STATUS_INDEX_PROPERTY, searchStatus.toLowerCase())), BooleanClause.Occur.MUST);
		}
		
		List<String> keywords = searchBean.getKeywords();
		// A null or empty keyword list adds no keyword restriction at all.
		if (keywords != null && !keywords.isEmpty()) {
			
			BooleanQuery keywordsQuery = new BooleanQuery();
			
			for (String text : keywords) {
			
				// Everything but letters and spaces is removed before splitting on runs of spaces.
				// For example, "sea-level 2020" becomes "sealevel " and then ["sealevel"].
				String[] words = text.replaceAll("[^\\p{L} ]","").toLowerCase().trim().split(" +");
				
				BooleanQuery query = new BooleanQuery();
				PhraseQuery titleQuery = new PhraseQuery();
				PhraseQuery summaryQuery = new PhraseQuery();
				PhraseQuery authorsQuery = new PhraseQuery();
				// Words go into each PhraseQuery in order, so they must appear consecutively in
				// the title or the summary.
				for (String word : words) {
					titleQuery.add(new Term(QUESTION_TITLE_INDEX_PROPERTY, word.toLowerCase()));
					summaryQuery.add(new Term(QUESTION_SUMMARY_INDEX_PROPERTY, word.toLowerCase()));
				}
				// A title phrase, a summary phrase and a theme term equal to the whole lowercased
				// text are alternatives. The theme term keeps the text's punctuation, since it
				// uses the text from before cleaning.
				query.add(titleQuery, BooleanClause.Occur.SHOULD);
				query.add(summaryQuery, BooleanClause.Occur.SHOULD);
				query.add(authorsQuery, BooleanClause.Occur.SHOULD);
				query.add(new TermQuery(new Term(QUESTION_THEME_INDEX_PROPERTY, text.toLowerCase())), BooleanClause.Occur.SHOULD);
				
				// Each keyword is added as MUST, so a question must satisfy the alternatives of
				// every keyword.
				keywordsQuery.add(query, BooleanClause.Occur.MUST);
				
			}
			
			fullQuery.add(keywordsQuery, BooleanClause.Occur.MUST);
			
		}
		
		// At most 1000 hits are returned, best score first, and ids are read from the stored id
		// field.
		ScoreDoc[] hits = isearcher.search(fullQuery, null, 1000).scoreDocs;
		List<String> questionIds = new ArrayList<String>(hits.length);
		for (ScoreDoc hit : hits) {
			Document doc = isearcher.doc(hit.doc);
			String questionId = doc.get(QUESTION_ID_INDEX_PROPERTY);
			questionIds.add(questionId);
		}
		
		ireader.close();
		
		return questionIds;
		
	}
	
	/**
	 * Searches for a question and deletes it from the index.
	 * 
	 * @param questionId
	 * @throws IOException 
	 */
	public void deleteQuestion(String questionId) throws IOException {

		// Both clauses are MUST, so only the entry with this exact id and type "question" is
		// removed, and the commit makes the deletion durable.
		BooleanQuery query = new BooleanQuery();
		query.add(new TermQuery(new Term(QUESTION_ID_INDEX_PROPERTY, questionId)), BooleanClause.Occur.MUST);
		query.add(new TermQuery(new Term("type", DOCUMENT_TYPE)), BooleanClause.Occur.MUST);

		this.getLuceneUtils().getIndexWriter().deleteDocuments(query);
		
		this.getLuceneUtils().getIndexWriter().commit();
		
	}
	
	protected void cleanIndex() throws IOException {
		
		// Deletes every entry of type "question" and leaves entries of other types untouched.
		BooleanQuery query = new BooleanQuery();
		query.add(new TermQuery(new Term("type", DOCUMENT_TYPE)), BooleanClause.Occur.MUST);
		
		this.getLuceneUtils().getIndexWriter().deleteDocuments(query);
		
		this.getLuceneUtils().getIndexWriter().commit();
		
	}
	
}

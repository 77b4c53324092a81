/*
 * Maintains the Lucene entries for DocumentBean objects and answers full-text searches over them,
 * returning matching document ids. Every write goes through the index writer obtained from
 * getLuceneUtils() and is followed by commit(). Each search opens a near-real-time reader on that
 * same writer, queries it and closes it before returning. Entries carry a stored "type" field set
 * to "document", and every search, update and delete here requires that value, so entries of any
 * other type are not matched. The id is indexed as a single untokenized value, which lets an exact
 * id term find, replace or delete one entry.
 */
package fr.lorlerex.coselmar.services.indexation;

import fr.lorlerex.coselmar.beans.DocumentBean;
import fr.lorlerex.coselmar.services.CoselmarSimpleServiceSupport;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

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

public class DocumentsIndexationService extends CoselmarSimpleServiceSupport {

	/** Document id Lucene field property. */
	protected static final String DOCUMENT_ID_INDEX_PROPERTY = "documentId";
	
	/** Document name Lucene field property. */
	protected static final String DOCUMENT_NAME_INDEX_PROPERTY = "documentName";

	/** Document authors Lucene field property. */
	protected static final String DOCUMENT_AUTHORS_INDEX_PROPERTY = "documentAuthors";
	
	/** Document summary Lucene field property. */
	protected static final String DOCUMENT_SUMMARY_INDEX_PROPERTY = "documentSummary";
	
	/** Document keywords Lucene field property. */
	protected static final String DOCUMENT_KEYWORD_INDEX_PROPERTY = "documentKeyword";
	
	/** Value of the Lucene "type" field for documents. */
	protected static final String DOCUMENT_TYPE = "document";
	
	/**
	 * Index a document.
	 * 
	 * @param document
	 * @throws IOException 
	 */
	public void indexDocument(DocumentBean document) throws IOException {

		// Create a new Lucene document from the document attributes
		Document doc = new Document();
		// StringField indexes the id as one unsplit token, so the id TermQuery in updateDocument
		// and deleteDocument matches it exactly.
		doc.add(new StringField(DOCUMENT_ID_INDEX_PROPERTY, document.getId(), Field.Store.YES));
		// Name, authors and summary are TextFields: they are tokenized for phrase search and
		// stored so they can be read back.
		doc.add(new TextField(DOCUMENT_NAME_INDEX_PROPERTY, document.getName(), Field.Store.YES));
		doc.add(new TextField(DOCUMENT_AUTHORS_INDEX_PROPERTY, document.getAuthors(), Field.Store.YES));
		doc.add(new TextField(DOCUMENT_SUMMARY_INDEX_PROPERTY, document.getSummary(), Field.Store.YES));
		// Every search, update and delete in this class filters on this type value, so an entry
		// added without it would be invisible to them.
		doc.add(new Field("type", DOCUMENT_TYPE, TextField.TYPE_STORED));
		
		// Each keyword is added as another value of the same multi-valued field, and an empty set
		// adds none.
		Set<String> keywords = document.getKeywords();
		for (String keyword : keywords) {
			doc.add(new Field(DOCUMENT_KEYWORD_INDEX_PROPERTY, keyword, TextField.TYPE_STORED));
		}
		
		// Index this document in Lucene
		this.getLuceneUtils().getIndexWriter().addDocument(doc);
		
		// Force index writing
		this.getLuceneUtils().getIndexWriter().commit();
		
	}
	
	/**
	 * Search documents by full-text search.
	 * 
	 * @param text
	 * @return
	 * @throws IOException 
	 * @throws ParseException 
	 */
	public List<String> searchDocuments(String text) throws IOException, ParseException {
		
		// Opening the reader from the writer gives a near-real-time view that includes changes not
		// yet committed. The reader stays open until the stored fields of all hits have been read.
		DirectoryReader ireader = DirectoryReader.open(this.getLuceneUtils().getIndexWriter(), false);
		IndexSearcher isearcher = new IndexSearcher(ireader);
		
		// Splitting on runs of spaces turns "  Sea   Level " into ["Sea", "Level"]. Each word is
		// lowercased below because Term queries are not analyzed and must equal an indexed token
		// exactly.
		String[] words = text.trim().split(" +");
		
		BooleanQuery query = new BooleanQuery();
		PhraseQuery nameQuery = new PhraseQuery();
		PhraseQuery summaryQuery = new PhraseQuery();
		PhraseQuery authorsQuery = new PhraseQuery();
		// Words are added in order, so each PhraseQuery matches only where they appear
		// consecutively in its field: "sea level" matches, but "level of the sea" does not.
		for (String word : words) {
			nameQuery.add(new Term(DOCUMENT_NAME_INDEX_PROPERTY, word.toLowerCase()));
			summaryQuery.add(new Term(DOCUMENT_SUMMARY_INDEX_PROPERTY, word.toLowerCase()));
			authorsQuery.add(new Term(DOCUMENT_AUTHORS_INDEX_PROPERTY, word.toLowerCase()));
		}
		// All four clauses are SHOULD, so a hit needs either a phrase match in name, summary or
		// authors, or a keyword term equal to the whole text as given. Documents that match more
		// clauses score higher.
		query.add(nameQuery, BooleanClause.Occur.SHOULD);
		query.add(summaryQuery, BooleanClause.Occur.SHOULD);
		query.add(authorsQuery, BooleanClause.Occur.SHOULD);
		query.add(new TermQuery(new Term(DOCUMENT_KEYWORD_INDEX_PROPERTY, text)), BooleanClause.Occur.SHOULD);
		
		// Nesting the OR query as a MUST clause next to a MUST type clause keeps the alternatives
		// inside it while restricting hits to document entries.
		BooleanQuery fullQuery = new BooleanQuery();
		fullQuery.add(query, BooleanClause.Occur.MUST);
		fullQuery.add(new TermQuery(new Term("type", DOCUMENT_TYPE)), BooleanClause.Occur.MUST);
		
		// At most 1000 hits are returned, best score first, and each id is read from the stored id
		// field of its hit.
		ScoreDoc[] hits = isearcher.search(fullQuery, null, 1000).scoreDocs;
		List<String> documentIds = new ArrayList<String>(hits.length);
		for (ScoreDoc hit : hits) {
			Document doc = isearcher.doc(hit.doc);
			String documentId = doc.get(DOCUMENT_ID_INDEX_PROPERTY);
			documentIds.add(documentId);
		}
		
		ireader.close();
		
		return documentIds;
		
	}
	
	/**
	 * Search documents associated to some keywords.
	 * 
	 * @param texts
	 * @return
	 * @throws IOException 
	 * @throws ParseException 
	 */
	public List<String> searchDocuments(List<String> texts) throws IOException, ParseException {
		
		DirectoryReader ireader = DirectoryReader.open(this.getLuceneUtils().getIndexWriter(), false);
		IndexSearcher isearcher = new IndexSearcher(ireader);
		
		BooleanQuery keywordsQuery = new BooleanQuery();
		
		// Each text builds the same four-way OR query as the single-text search and is added as
		// MUST, so a document must match every text. With ["coral", "sea level"], it needs "coral"
		// somewhere and the phrase "sea level" somewhere.
		for (String text : texts) {
		
			String[] words = text.trim().split(" +");
			
			BooleanQuery query = new BooleanQuery();
			PhraseQuery nameQuery = new PhraseQuery();
			PhraseQuery summaryQuery = new PhraseQuery();
			PhraseQuery authorsQuery = new PhraseQuery();
			for (String word : words) {
				nameQuery.add(new Term(DOCUMENT_NAME_INDEX_PROPERTY, word.toLowerCase()));
				summaryQuery.add(new Term(DOCUMENT_SUMMARY_INDEX_PROPERTY, word.toLowerCase()));
				authorsQuery.add(new Term(DOCUMENT_AUTHORS_INDEX_PROPERTY, word.toLowerCase()));
			}
			query.add(nameQuery, BooleanClause.Occur.SHOULD);
			query.add(summaryQuery, BooleanClause.Occur.SHOULD);
			query.add(authorsQuery, BooleanClause.Occur.SHOULD);
			query.add(new TermQuery(new Term(DOCUMENT_KEYWORD_INDEX_PROPERTY, text)), BooleanClause.Occur.SHOULD);
			
			keywordsQuery.add(query, BooleanClause.Occur.MUST);
			
		}
		
		BooleanQuery fullQuery = new BooleanQuery();
		fullQuery.add(keywordsQuery, BooleanClause.Occur.MUST);
		fullQuery.add(new TermQuery(new Term("type", DOCUMENT_TYPE)), BooleanClause.Occur.MUST);
		
		// The same 1000-hit cap and id extraction apply as in the single-text search.
		ScoreDoc[] hits = isearcher.search(fullQuery, null, 1000).scoreDocs;
		List<String> documentIds = new ArrayList<String>(hits.length);
		for (ScoreDoc hit : hits) {
			Document doc = isearcher.doc(hit.doc);
			String documentId = doc.get(DOCUMENT_ID_INDEX_PROPERTY);
			documentIds.add(documentId);
		}
		
		ireader.close();
		
		return documentIds;
		
	}
	
	/**
	 * Searches for an indexed document and updates it.
	 * 
	 * @param document
	 * @throws IOException 
	 */
	public void updateDocument(DocumentBean document) throws IOException {
		
		// The lookup only decides whether an entry exists, and the reader is closed before the
		// writer changes the index.
		DirectoryReader ireader = DirectoryReader.open(this.getLuceneUtils().getIndexWriter(), false);
		IndexSearcher isearcher = new IndexSearcher(ireader);
		
		BooleanQuery query = new BooleanQuery();
		query.add(new TermQuery(new Term(DOCUMENT_ID_INDEX_PROPERTY, document.getId())), BooleanClause.Occur.MUST);
		query.add(new TermQuery(new Term("type", DOCUMENT_TYPE)), BooleanClause.Occur.MUST);
		
		ScoreDoc[] hits = isearcher.search(query, null, 1000).scoreDocs;
		ireader.close();

		// With no existing entry of type "document" for this id, the method does nothing, so it
		// cannot create an entry.
		if (hits.length > 0) {

			// Create a new Lucene document from the document attributes
			Document doc = new Document();
			// All fields are rebuilt, because updateDocument replaces the whole entry rather than
			// merging fields into it.
			doc.add(new StringField(DOCUMENT_ID_INDEX_PROPERTY, document.getId(), Field.Store.YES));
			doc.add(new TextField(DOCUMENT_NAME_INDEX_PROPERTY, document.getName(), Field.Store.YES));
			doc.add(new TextField(DOCUMENT_AUTHORS_INDEX_PROPERTY, document.getAuthors(), Field.Store.YES));
			doc.add(new TextField(DOCUMENT_SUMMARY_INDEX_PROPERTY, document.getSummary(), Field.Store.YES));
			
			Set<String> keywords = document.getKeywords();
			for (String keyword : keywords) {
				doc.add(new Field(DOCUMENT_KEYWORD_INDEX_PROPERTY, keyword, TextField.TYPE_STORED));
			}
			
			// The updateDocument call below deletes every entry whose id term equals this id,
			// whatever its type, and then adds this one.
			doc.add(new Field("type", DOCUMENT_TYPE, TextField.TYPE_STORED));
			
			// Index this document in Lucene
			this.getLuceneUtils().getIndexWriter().updateDocument(new Term(DOCUMENT_ID_INDEX_PROPERTY, document.getId()), doc);
			
			// Force index writing
			this.getLuceneUtils().getIndexWriter().commit();

		}
		
	}
	
	/**
	 * Searches for a document and deletes it from the index.
	 * 
	 * @param documentId
	 * @throws IOException 
	 */
	public void deleteDocument(String documentId) throws IOException {
		
		// Both clauses are MUST, so only an entry with this exact id and type "document" is
		// removed, and the commit makes the deletion durable.
		BooleanQuery query = new BooleanQuery();
		query.add(new TermQuery(new Term(DOCUMENT_ID_INDEX_PROPERTY, documentId)), BooleanClause.Occur.MUST);
		query.add(new TermQuery(new Term("type", DOCUMENT_TYPE)), BooleanClause.Occur.MUST);

		this.getLuceneUtils().getIndexWriter().deleteDocuments(query);
		
		this.getLuceneUtils().getIndexWriter().commit();
		
	}
	
	protected void cleanIndex() throws IOException {
		
		// Deletes every entry of type "document" and leaves entries of other types in place.
		BooleanQuery query = new BooleanQuery();
		query.add(new TermQuery(new Term("type", DOCUMENT_TYPE)), BooleanClause.Occur.MUST);

		this.getLuceneUtils().getIndexWriter().deleteDocuments(query);
		
		this.getLuceneUtils().getIndexWriter().commit();
		
	}

}

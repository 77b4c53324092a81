package fr.lorlerex.coselmar.services.indexation;

import java.io.IOException;
import java.nio.file.Path;

import org.apache.lucene.analysis.standard.StandardAnalyzer;
import org.apache.lucene.analysis.util.CharArraySet;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.IndexWriterConfig;
import org.apache.lucene.store.Directory;
import org.apache.lucene.store.FSDirectory;

/**
 * Holds the Lucene index kept in one directory on disk. The writer is opened on first use and the
 * same one is handed out until close(). StandardAnalyzer indexes text tokens in lower case, and
 * drops no stop word, since the services search phrases made of every word of the text.
 */
public class LuceneUtils {

	protected final Path indexPath;

	protected Directory directory;

	protected IndexWriter indexWriter;

	public LuceneUtils(Path indexPath) {
		this.indexPath = indexPath;
	}

	public IndexWriter getIndexWriter() throws IOException {
		if (indexWriter == null) {
			directory = FSDirectory.open(indexPath);
			indexWriter = new IndexWriter(directory, new IndexWriterConfig(new StandardAnalyzer(CharArraySet.EMPTY_SET)));
		}
		return indexWriter;
	}

	public void close() throws IOException {
		if (indexWriter != null) {
			indexWriter.close();
			directory.close();
			indexWriter = null;
		}
	}

}

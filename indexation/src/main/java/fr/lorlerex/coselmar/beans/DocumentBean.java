/*
 * Carries a document's id, name, authors, summary and keyword set, filled field by field by
 * callers. The id is what document searches return. Nothing is checked or defaulted, so keywords
 * stays null until it is set.
 */
package fr.lorlerex.coselmar.beans;

import java.util.Set;

/**
 * A document as the indexation services read it.
 */
public class DocumentBean {

	protected String id;

	protected String name;

	protected String authors;

	protected String summary;

	protected Set<String> keywords;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAuthors() {
		return authors;
	}

	public void setAuthors(String authors) {
		this.authors = authors;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public Set<String> getKeywords() {
		return keywords;
	}

	public void setKeywords(Set<String> keywords) {
		this.keywords = keywords;
	}

}

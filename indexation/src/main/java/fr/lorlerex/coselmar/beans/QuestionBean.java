/*
 * Carries one question to the index. Status and privacy are plain text rather than enums; the
 * example stores enum names such as OPEN and PUBLIC. Themes form a set, so duplicates collapse,
 * and no field is validated or defaulted.
 */
package fr.lorlerex.coselmar.beans;

import java.util.Set;

/**
 * A question as the indexation services read it.
 */
public class QuestionBean {

	protected String id;

	protected String title;

	protected String summary;

	protected String status;

	protected String privacy;

	protected Set<String> themes;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getPrivacy() {
		return privacy;
	}

	public void setPrivacy(String privacy) {
		this.privacy = privacy;
	}

	public Set<String> getThemes() {
		return themes;
	}

	public void setThemes(Set<String> themes) {
		this.themes = themes;
	}

}

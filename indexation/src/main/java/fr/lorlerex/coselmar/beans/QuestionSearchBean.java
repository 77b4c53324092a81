/*
 * Criteria read by one searchQuestion call. In the tests, a null or blank privacy or status adds
 * no filter, and every keyword phrase must match for a question to be returned.
 */
package fr.lorlerex.coselmar.beans;

import java.util.List;

/**
 * Criteria of a question search: keywords, privacy and status.
 */
public class QuestionSearchBean {

	protected List<String> keywords;

	protected String privacy;

	protected String status;

	public List<String> getKeywords() {
		return keywords;
	}

	public void setKeywords(List<String> keywords) {
		this.keywords = keywords;
	}

	public String getPrivacy() {
		return privacy;
	}

	public void setPrivacy(String privacy) {
		this.privacy = privacy;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}

/*
 * Holds the stored state of a document as plain fields behind the Document interface: simple
 * setters and getters for scalar values, plus helpers for two collections, the free-text keywords
 * kept in a list and the user groups kept in the restricted set. Every collection accessor works
 * on the live field. A collection returned by a getter, or handed to a setter, is therefore shared
 * with the entity, and later changes on either side show on both. No method validates, copies or
 * cross-checks values, so privacy, owner, file flag and file path are each stored independently of
 * the others.
 */
package fr.lorlerex.coselmar.persistence.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import org.nuiton.topia.persistence.TopiaEntity;
import org.nuiton.topia.persistence.internal.AbstractTopiaEntity;

/**
 * Fields of a {@link Document}.
 */
public abstract class DocumentAbstract extends AbstractTopiaEntity implements Document {

  protected String name;

  protected Date depositDate;

  /**
   * Starts as an empty ArrayList, so a new document has no keywords rather than null; being a
   * list, it keeps insertion order and accepts the same keyword twice.
   */
  protected Collection<String> keywords = new ArrayList<>();

  protected String mimeType;

  protected String Copyright;

  protected String Authors;

  protected String License;

  protected String language;

  protected String type;

  protected Date publicationDate;

  protected String summary;

  /**
   * Primitive flag, so it is false on a new instance and can never be null.
   */
  protected boolean withFile;

  protected String externalUrl;

  protected String comment;

  protected String filePath;

  protected Privacy privacy;

  protected CoselmarUser owner;

  /**
   * Starts as an empty HashSet; whether a group counts as a duplicate depends on its equals and
   * hashCode, and iteration order is unspecified.
   */
  protected Set<CoselmarUserGroup> restrictedList = new HashSet<>();

  @Override
  public void setName(String name) {
    this.name = name;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public void setDepositDate(Date depositDate) {
    this.depositDate = depositDate;
  }

  @Override
  public Date getDepositDate() {
    return depositDate;
  }

  @Override
  public void addKeywords(String keywords) {
    this.keywords.add(keywords);
  }

  @Override
  public void addAllKeywords(Collection<String> keywords) {
    // Appends the elements in the argument's iteration order; a null argument makes addAll throw
    // NullPointerException.
    this.keywords.addAll(keywords);
  }

  @Override
  public void setKeywords(Collection<String> keywords) {
    // Keeps the caller's collection itself rather than a copy; with null, every other keyword
    // helper throws NullPointerException until a collection is set again.
    this.keywords = keywords;
  }

  @Override
  public void removeKeywords(String keywords) {
    // Removes only the first equal element, so a keyword added twice is still present once
    // afterwards.
    this.keywords.remove(keywords);
  }

  @Override
  public void clearKeywords() {
    keywords.clear();
  }

  @Override
  public Collection<String> getKeywords() {
    return keywords;
  }

  @Override
  public int sizeKeywords() {
    return keywords.size();
  }

  @Override
  public boolean isKeywordsEmpty() {
    return keywords.isEmpty();
  }

  @Override
  public boolean isKeywordsNotEmpty() {
    return !keywords.isEmpty();
  }

  @Override
  public boolean containsKeywords(String keyword) {
    // Uses String.equals on whole keywords, so the match is exact and case-sensitive: "Ocean" does
    // not match "ocean".
    return keywords.contains(keyword);
  }

  @Override
  public void setMimeType(String mimeType) {
    this.mimeType = mimeType;
  }

  @Override
  public String getMimeType() {
    return mimeType;
  }

  @Override
  public void setCopyright(String Copyright) {
    this.Copyright = Copyright;
  }

  @Override
  public String getCopyright() {
    return Copyright;
  }

  @Override
  public void setAuthors(String Authors) {
    this.Authors = Authors;
  }

  @Override
  public String getAuthors() {
    return Authors;
  }

  @Override
  public void setLicense(String License) {
    this.License = License;
  }

  @Override
  public String getLicense() {
    return License;
  }

  @Override
  public void setLanguage(String language) {
    this.language = language;
  }

  @Override
  public String getLanguage() {
    return language;
  }

  @Override
  public void setType(String type) {
    this.type = type;
  }

  @Override
  public String getType() {
    return type;
  }

  @Override
  public void setPublicationDate(Date publicationDate) {
    this.publicationDate = publicationDate;
  }

  @Override
  public Date getPublicationDate() {
    return publicationDate;
  }

  @Override
  public void setSummary(String summary) {
    this.summary = summary;
  }

  @Override
  public String getSummary() {
    return summary;
  }

  @Override
  public void setWithFile(boolean withFile) {
    this.withFile = withFile;
  }

  @Override
  public boolean isWithFile() {
    return withFile;
  }

  @Override
  public void setExternalUrl(String externalUrl) {
    this.externalUrl = externalUrl;
  }

  @Override
  public String getExternalUrl() {
    return externalUrl;
  }

  @Override
  public void setComment(String comment) {
    this.comment = comment;
  }

  @Override
  public String getComment() {
    return comment;
  }

  @Override
  public void setFilePath(String filePath) {
    this.filePath = filePath;
  }

  @Override
  public String getFilePath() {
    return filePath;
  }

  @Override
  public void setPrivacy(Privacy privacy) {
    this.privacy = privacy;
  }

  @Override
  public Privacy getPrivacy() {
    return privacy;
  }

  @Override
  public void setOwner(CoselmarUser owner) {
    this.owner = owner;
  }

  @Override
  public CoselmarUser getOwner() {
    return owner;
  }

  @Override
  public void addRestrictedList(CoselmarUserGroup restrictedList) {
    this.restrictedList.add(restrictedList);
  }

  @Override
  public void addAllRestrictedList(Set<CoselmarUserGroup> restrictedList) {
    this.restrictedList.addAll(restrictedList);
  }

  @Override
  public void setRestrictedList(Set<CoselmarUserGroup> restrictedList) {
    // Same sharing rule as setKeywords: the given set becomes the field, and null breaks the other
    // helpers for this set.
    this.restrictedList = restrictedList;
  }

  @Override
  public void removeRestrictedList(CoselmarUserGroup restrictedList) {
    this.restrictedList.remove(restrictedList);
  }

  @Override
  public void clearRestrictedList() {
    restrictedList.clear();
  }

  @Override
  public Set<CoselmarUserGroup> getRestrictedList() {
    return restrictedList;
  }

  @Override
  public CoselmarUserGroup getRestrictedListByTopiaId(String topiaId) {
    // Scans the set and returns the first group whose id equals the argument, or null when none
    // does; equals is called on the argument, so a null id throws NullPointerException.
    return restrictedList.stream().filter(entity -> topiaId.equals(entity.getTopiaId())).findFirst().orElse(null);
  }

  @Override
  public Set<String> getRestrictedListTopiaIds() {
    // Builds a new set on each call, so changing the result leaves restrictedList untouched; two
    // groups with the same id give a single entry.
    return restrictedList.stream().map(TopiaEntity::getTopiaId).collect(Collectors.toSet());
  }

  @Override
  public int sizeRestrictedList() {
    return restrictedList.size();
  }

  @Override
  public boolean isRestrictedListEmpty() {
    return restrictedList.isEmpty();
  }

  @Override
  public boolean isRestrictedListNotEmpty() {
    return !restrictedList.isEmpty();
  }

  @Override
  public boolean containsRestrictedList(CoselmarUserGroup coselmarUserGroup) {
    // Membership follows the group's equals rather than its id; to look a group up by id, use
    // getRestrictedListByTopiaId.
    return restrictedList.contains(coselmarUserGroup);
  }

} //DocumentAbstract

/*
 * Holds the stored state of a question behind the Question interface: scalar fields with plain
 * setters and getters, two string collections (themes and external experts), one participant
 * group, and six entity sets linking to documents, users and other questions. Each collection
 * follows the same pattern. Add, addAll, remove and clear act on the live field; set replaces the
 * field with the caller's own collection; get returns that live collection; the ByTopiaId and
 * TopiaIds helpers search or project the elements by id. No method checks one field against
 * another. A user may sit in several of the supervisor, contributor and client sets, a document
 * may be both closing and related, and closing date, status and unavailable are stored
 * independently.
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
 * Fields of a {@link Question}.
 */
public abstract class QuestionAbstract extends AbstractTopiaEntity implements Question {

  protected String title;

  protected String type;

  protected String summary;

  protected Date submissionDate;

  protected Date deadline;

  /**
   * Starts as an empty ArrayList, so themes keep insertion order and may repeat.
   */
  protected Collection<String> theme = new ArrayList<>();

  protected Date closingDate;

  /**
   * Same list semantics as theme: ordered, duplicates allowed, empty rather than null on a new
   * instance.
   */
  protected Collection<String> externalExperts = new ArrayList<>();

  /**
   * Primitive, so it is false on a new question and never null.
   */
  protected boolean unavailable;

  protected String conclusion;

  /**
   * A single group, not a set; replacing it drops the previous group from this question without
   * touching that group's own state.
   */
  protected CoselmarUserGroup participants;

  /**
   * Starts empty; membership and duplicates follow the documents' equals and hashCode, and
   * iteration order is unspecified, as in the other entity sets below.
   */
  protected Set<Document> closingDocuments = new HashSet<>();

  protected Set<CoselmarUser> supervisors = new HashSet<>();

  protected Set<CoselmarUser> contributors = new HashSet<>();

  /**
   * Links to other questions; nothing here stops a question from listing itself or forming a loop
   * with another question.
   */
  protected Set<Question> parents = new HashSet<>();

  protected Set<CoselmarUser> clients = new HashSet<>();

  protected Privacy privacy;

  protected Set<Document> relatedDocuments = new HashSet<>();

  protected Status status;

  @Override
  public void setTitle(String title) {
    this.title = title;
  }

  @Override
  public String getTitle() {
    return title;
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
  public void setSummary(String summary) {
    this.summary = summary;
  }

  @Override
  public String getSummary() {
    return summary;
  }

  @Override
  public void setSubmissionDate(Date submissionDate) {
    this.submissionDate = submissionDate;
  }

  @Override
  public Date getSubmissionDate() {
    return submissionDate;
  }

  @Override
  public void setDeadline(Date deadline) {
    this.deadline = deadline;
  }

  @Override
  public Date getDeadline() {
    return deadline;
  }

  @Override
  public void addTheme(String theme) {
    // The parameter shares the field's name, so this.theme is needed to reach the collection;
    // theme.add alone would not compile on a String.
    this.theme.add(theme);
  }

  @Override
  public void addAllTheme(Collection<String> theme) {
    // Appends every element in the argument's iteration order; a null argument makes addAll throw
    // NullPointerException.
    this.theme.addAll(theme);
  }

  @Override
  public void setTheme(Collection<String> theme) {
    // Keeps the caller's collection itself, so later changes through either reference are shared;
    // null makes the other theme helpers throw NullPointerException.
    this.theme = theme;
  }

  @Override
  public void removeTheme(String theme) {
    // Removes only the first equal theme, so a theme added twice is still present once afterwards.
    this.theme.remove(theme);
  }

  @Override
  public void clearTheme() {
    theme.clear();
  }

  @Override
  public Collection<String> getTheme() {
    return theme;
  }

  @Override
  public int sizeTheme() {
    return theme.size();
  }

  @Override
  public boolean isThemeEmpty() {
    return theme.isEmpty();
  }

  @Override
  public boolean isThemeNotEmpty() {
    return !theme.isEmpty();
  }

  @Override
  public boolean containsTheme(String theme) {
    // Without this., theme.contains(theme) would compile as String.contains on the argument and
    // return true for any non-null theme.
    return this.theme.contains(theme);
  }

  @Override
  public void setClosingDate(Date closingDate) {
    this.closingDate = closingDate;
  }

  @Override
  public Date getClosingDate() {
    return closingDate;
  }

  @Override
  public void addExternalExperts(String externalExperts) {
    // Appended as given, with no check for duplicates or blank names.
    this.externalExperts.add(externalExperts);
  }

  @Override
  public void addAllExternalExperts(Collection<String> externalExperts) {
    this.externalExperts.addAll(externalExperts);
  }

  @Override
  public void setExternalExperts(Collection<String> externalExperts) {
    // Same sharing rule as setTheme: the given collection becomes the field.
    this.externalExperts = externalExperts;
  }

  @Override
  public void removeExternalExperts(String externalExperts) {
    // Removes only the first equal entry.
    this.externalExperts.remove(externalExperts);
  }

  @Override
  public void clearExternalExperts() {
    externalExperts.clear();
  }

  @Override
  public Collection<String> getExternalExperts() {
    return externalExperts;
  }

  @Override
  public int sizeExternalExperts() {
    return externalExperts.size();
  }

  @Override
  public boolean isExternalExpertsEmpty() {
    return externalExperts.isEmpty();
  }

  @Override
  public boolean isExternalExpertsNotEmpty() {
    return !externalExperts.isEmpty();
  }

  @Override
  public boolean containsExternalExperts(String externalExpert) {
    // Exact, case-sensitive String.equals match on the whole name.
    return externalExperts.contains(externalExpert);
  }

  @Override
  public void setUnavailable(boolean unavailable) {
    this.unavailable = unavailable;
  }

  @Override
  public boolean isUnavailable() {
    return unavailable;
  }

  @Override
  public void setConclusion(String conclusion) {
    this.conclusion = conclusion;
  }

  @Override
  public String getConclusion() {
    return conclusion;
  }

  @Override
  public void setParticipants(CoselmarUserGroup participants) {
    // Stores only this question's side; the group's link back to the question is set separately,
    // as the test does with setQuestion.
    this.participants = participants;
  }

  @Override
  public CoselmarUserGroup getParticipants() {
    return participants;
  }

  @Override
  public void addClosingDocuments(Document closingDocuments) {
    // A document already in the set is not added again, so the set's size stays the same.
    this.closingDocuments.add(closingDocuments);
  }

  @Override
  public void addAllClosingDocuments(Set<Document> closingDocuments) {
    this.closingDocuments.addAll(closingDocuments);
  }

  @Override
  public void setClosingDocuments(Set<Document> closingDocuments) {
    // The given set becomes the field; with null, every other closing-document helper throws
    // NullPointerException.
    this.closingDocuments = closingDocuments;
  }

  @Override
  public void removeClosingDocuments(Document closingDocuments) {
    this.closingDocuments.remove(closingDocuments);
  }

  @Override
  public void clearClosingDocuments() {
    closingDocuments.clear();
  }

  @Override
  public Set<Document> getClosingDocuments() {
    return closingDocuments;
  }

  @Override
  public Document getClosingDocumentsByTopiaId(String topiaId) {
    // Linear scan that returns the first document whose id equals the argument, or null when none
    // does; a null argument throws NullPointerException because equals is called on it.
    return closingDocuments.stream().filter(entity -> topiaId.equals(entity.getTopiaId())).findFirst().orElse(null);
  }

  @Override
  public Set<String> getClosingDocumentsTopiaIds() {
    // Returns a new set of ids on each call, so changing it never alters closingDocuments.
    return closingDocuments.stream().map(TopiaEntity::getTopiaId).collect(Collectors.toSet());
  }

  @Override
  public int sizeClosingDocuments() {
    return closingDocuments.size();
  }

  @Override
  public boolean isClosingDocumentsEmpty() {
    return closingDocuments.isEmpty();
  }

  @Override
  public boolean isClosingDocumentsNotEmpty() {
    return !closingDocuments.isEmpty();
  }

  @Override
  public boolean containsClosingDocuments(Document document) {
    // Compares with the document's equals, not with its id.
    return closingDocuments.contains(document);
  }

  @Override
  public void addSupervisors(CoselmarUser supervisors) {
    // Adding a user here has no effect on contributors or clients, even for the same user.
    this.supervisors.add(supervisors);
  }

  @Override
  public void addAllSupervisors(Set<CoselmarUser> supervisors) {
    this.supervisors.addAll(supervisors);
  }

  @Override
  public void setSupervisors(Set<CoselmarUser> supervisors) {
    this.supervisors = supervisors;
  }

  @Override
  public void removeSupervisors(CoselmarUser supervisors) {
    this.supervisors.remove(supervisors);
  }

  @Override
  public void clearSupervisors() {
    supervisors.clear();
  }

  @Override
  public Set<CoselmarUser> getSupervisors() {
    return supervisors;
  }

  @Override
  public CoselmarUser getSupervisorsByTopiaId(String topiaId) {
    // Returns null when no supervisor has this id; a null id throws NullPointerException.
    return supervisors.stream().filter(entity -> topiaId.equals(entity.getTopiaId())).findFirst().orElse(null);
  }

  @Override
  public Set<String> getSupervisorsTopiaIds() {
    return supervisors.stream().map(TopiaEntity::getTopiaId).collect(Collectors.toSet());
  }

  @Override
  public int sizeSupervisors() {
    return supervisors.size();
  }

  @Override
  public boolean isSupervisorsEmpty() {
    return supervisors.isEmpty();
  }

  @Override
  public boolean isSupervisorsNotEmpty() {
    return !supervisors.isEmpty();
  }

  @Override
  public boolean containsSupervisors(CoselmarUser coselmarUser) {
    // Membership by equals; to look up by id, use getSupervisorsByTopiaId.
    return supervisors.contains(coselmarUser);
  }

  @Override
  public void addContributors(CoselmarUser contributors) {
    // Independent of supervisors: the same user can be added to both sets.
    this.contributors.add(contributors);
  }

  @Override
  public void addAllContributors(Set<CoselmarUser> contributors) {
    this.contributors.addAll(contributors);
  }

  @Override
  public void setContributors(Set<CoselmarUser> contributors) {
    this.contributors = contributors;
  }

  @Override
  public void removeContributors(CoselmarUser contributors) {
    this.contributors.remove(contributors);
  }

  @Override
  public void clearContributors() {
    contributors.clear();
  }

  @Override
  public Set<CoselmarUser> getContributors() {
    return contributors;
  }

  @Override
  public CoselmarUser getContributorsByTopiaId(String topiaId) {
    // Same lookup as the other ByTopiaId helpers: first match or null, and a null argument throws.
    return contributors.stream().filter(entity -> topiaId.equals(entity.getTopiaId())).findFirst().orElse(null);
  }

  @Override
  public Set<String> getContributorsTopiaIds() {
    return contributors.stream().map(TopiaEntity::getTopiaId).collect(Collectors.toSet());
  }

  @Override
  public int sizeContributors() {
    return contributors.size();
  }

  @Override
  public boolean isContributorsEmpty() {
    return contributors.isEmpty();
  }

  @Override
  public boolean isContributorsNotEmpty() {
    return !contributors.isEmpty();
  }

  @Override
  public boolean containsContributors(CoselmarUser coselmarUser) {
    return contributors.contains(coselmarUser);
  }

  @Override
  public void addParents(Question parents) {
    // Adds the link on this question only; the parent question is not changed.
    this.parents.add(parents);
  }

  @Override
  public void addAllParents(Set<Question> parents) {
    this.parents.addAll(parents);
  }

  @Override
  public void setParents(Set<Question> parents) {
    this.parents = parents;
  }

  @Override
  public void removeParents(Question parents) {
    this.parents.remove(parents);
  }

  @Override
  public void clearParents() {
    parents.clear();
  }

  @Override
  public Set<Question> getParents() {
    return parents;
  }

  @Override
  public Question getParentsByTopiaId(String topiaId) {
    // Returns the first parent whose id matches, or null; the test reads a parent's title back
    // through this helper.
    return parents.stream().filter(entity -> topiaId.equals(entity.getTopiaId())).findFirst().orElse(null);
  }

  @Override
  public Set<String> getParentsTopiaIds() {
    return parents.stream().map(TopiaEntity::getTopiaId).collect(Collectors.toSet());
  }

  @Override
  public int sizeParents() {
    return parents.size();
  }

  @Override
  public boolean isParentsEmpty() {
    return parents.isEmpty();
  }

  @Override
  public boolean isParentsNotEmpty() {
    return !parents.isEmpty();
  }

  @Override
  public boolean containsParents(Question question) {
    // Compares questions with equals, not with their ids.
    return parents.contains(question);
  }

  @Override
  public void addClients(CoselmarUser clients) {
    // Clients are kept apart from supervisors and contributors, and nothing here checks for
    // overlap.
    this.clients.add(clients);
  }

  @Override
  public void addAllClients(Set<CoselmarUser> clients) {
    this.clients.addAll(clients);
  }

  @Override
  public void setClients(Set<CoselmarUser> clients) {
    this.clients = clients;
  }

  @Override
  public void removeClients(CoselmarUser clients) {
    this.clients.remove(clients);
  }

  @Override
  public void clearClients() {
    clients.clear();
  }

  @Override
  public Set<CoselmarUser> getClients() {
    return clients;
  }

  @Override
  public CoselmarUser getClientsByTopiaId(String topiaId) {
    // Linear scan by id; returns null when no client matches.
    return clients.stream().filter(entity -> topiaId.equals(entity.getTopiaId())).findFirst().orElse(null);
  }

  @Override
  public Set<String> getClientsTopiaIds() {
    return clients.stream().map(TopiaEntity::getTopiaId).collect(Collectors.toSet());
  }

  @Override
  public int sizeClients() {
    return clients.size();
  }

  @Override
  public boolean isClientsEmpty() {
    return clients.isEmpty();
  }

  @Override
  public boolean isClientsNotEmpty() {
    return !clients.isEmpty();
  }

  @Override
  public boolean containsClients(CoselmarUser coselmarUser) {
    return clients.contains(coselmarUser);
  }

  @Override
  public void setPrivacy(Privacy privacy) {
    // Stored as given; no check ties it to participants or to the documents' own privacy.
    this.privacy = privacy;
  }

  @Override
  public Privacy getPrivacy() {
    return privacy;
  }

  @Override
  public void addRelatedDocuments(Document relatedDocuments) {
    // Related documents are kept apart from closing documents, so one document can be in both
    // sets.
    this.relatedDocuments.add(relatedDocuments);
  }

  @Override
  public void addAllRelatedDocuments(Set<Document> relatedDocuments) {
    this.relatedDocuments.addAll(relatedDocuments);
  }

  @Override
  public void setRelatedDocuments(Set<Document> relatedDocuments) {
    // The given set becomes the field itself, with no copy taken.
    this.relatedDocuments = relatedDocuments;
  }

  @Override
  public void removeRelatedDocuments(Document relatedDocuments) {
    this.relatedDocuments.remove(relatedDocuments);
  }

  @Override
  public void clearRelatedDocuments() {
    relatedDocuments.clear();
  }

  @Override
  public Set<Document> getRelatedDocuments() {
    return relatedDocuments;
  }

  @Override
  public Document getRelatedDocumentsByTopiaId(String topiaId) {
    // Returns the first related document whose id matches, or null; a null argument throws
    // NullPointerException.
    return relatedDocuments.stream().filter(entity -> topiaId.equals(entity.getTopiaId())).findFirst().orElse(null);
  }

  @Override
  public Set<String> getRelatedDocumentsTopiaIds() {
    // New set on each call; documents that share an id give one entry.
    return relatedDocuments.stream().map(TopiaEntity::getTopiaId).collect(Collectors.toSet());
  }

  @Override
  public int sizeRelatedDocuments() {
    return relatedDocuments.size();
  }

  @Override
  public boolean isRelatedDocumentsEmpty() {
    return relatedDocuments.isEmpty();
  }

  @Override
  public boolean isRelatedDocumentsNotEmpty() {
    return !relatedDocuments.isEmpty();
  }

  @Override
  public boolean containsRelatedDocuments(Document document) {
    // Membership by equals, not by id.
    return relatedDocuments.contains(document);
  }

  @Override
  public void setStatus(Status status) {
    // Stored as given; closingDate and unavailable are not updated to match it.
    this.status = status;
  }

  @Override
  public Status getStatus() {
    return status;
  }

} //QuestionAbstract

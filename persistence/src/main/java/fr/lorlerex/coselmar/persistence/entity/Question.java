/*
 * Declares the question entity of the ToPIA persistence layer. It holds scalar fields such as
 * title, dates and status, free-text string collections for themes and external experts, and links
 * to users, a user group, documents and other questions. Each property has a PROPERTY_ name
 * constant followed by its accessors. Collection properties share one set of add, addAll, set,
 * remove, clear, get, size, empty and contains methods, and the entity-valued sets add lookup by
 * topiaId.
 */
package fr.lorlerex.coselmar.persistence.entity;

import java.util.Collection;
import java.util.Date;
import java.util.Set;

import org.nuiton.topia.persistence.TopiaEntity;

/**
 * Une question.
 */
public interface Question extends TopiaEntity {

  /**
   * Each PROPERTY_ constant holds the name of the property whose accessors follow it, so code can
   * refer to that property by the constant instead of a literal.
   */
  String PROPERTY_TITLE = "title";

  void setTitle(String title);

  String getTitle();

  String PROPERTY_TYPE = "type";

  void setType(String type);

  String getType();

  String PROPERTY_SUMMARY = "summary";

  void setSummary(String summary);

  String getSummary();

  /**
   * Submission date, deadline and closing date are separate java.util.Date values; this interface
   * sets no order between them.
   */
  String PROPERTY_SUBMISSION_DATE = "submissionDate";

  void setSubmissionDate(Date submissionDate);

  Date getSubmissionDate();

  String PROPERTY_DEADLINE = "deadline";

  void setDeadline(Date deadline);

  Date getDeadline();

  /**
   * Themes are plain strings, unlike the entity sets below, so they have no topiaId lookup; the
   * type is Collection rather than Set, which does not rule out duplicate entries.
   */
  String PROPERTY_THEME = "theme";

  /** Thèmes de la question, en champ libre. */
  void addTheme(String theme);

  void addAllTheme(Collection<String> theme);

  void setTheme(Collection<String> theme);

  void removeTheme(String theme);

  void clearTheme();

  Collection<String> getTheme();

  int sizeTheme();

  boolean isThemeEmpty();

  boolean isThemeNotEmpty();

  boolean containsTheme(String theme);

  String PROPERTY_CLOSING_DATE = "closingDate";

  void setClosingDate(Date closingDate);

  Date getClosingDate();

  String PROPERTY_EXTERNAL_EXPERTS = "externalExperts";

  /** Experts externes, en champ libre. */
  void addExternalExperts(String externalExperts);

  void addAllExternalExperts(Collection<String> externalExperts);

  void setExternalExperts(Collection<String> externalExperts);

  void removeExternalExperts(String externalExperts);

  void clearExternalExperts();

  Collection<String> getExternalExperts();

  int sizeExternalExperts();

  boolean isExternalExpertsEmpty();

  boolean isExternalExpertsNotEmpty();

  boolean containsExternalExperts(String externalExpert);

  /**
   * unavailable is one flag for the question as a whole, not one per entry in externalExperts.
   */
  String PROPERTY_UNAVAILABLE = "unavailable";

  /** Indique si un expert externe était non disponible. */
  void setUnavailable(boolean unavailable);

  boolean isUnavailable();

  String PROPERTY_CONCLUSION = "conclusion";

  void setConclusion(String conclusion);

  String getConclusion();

  /**
   * Participants is a single group, not a set; CoselmarUserGroup exposes the reverse link through
   * getQuestion.
   */
  String PROPERTY_PARTICIPANTS = "participants";

  /** Groupe d'utilisateur commissaire à cette question. */
  void setParticipants(CoselmarUserGroup participants);

  CoselmarUserGroup getParticipants();

  /**
   * Closing documents are a separate set from relatedDocuments, so one Document may sit in both.
   */
  String PROPERTY_CLOSING_DOCUMENTS = "closingDocuments";

  void addClosingDocuments(Document closingDocuments);

  void addAllClosingDocuments(Set<Document> closingDocuments);

  void setClosingDocuments(Set<Document> closingDocuments);

  void removeClosingDocuments(Document closingDocuments);

  void clearClosingDocuments();

  Set<Document> getClosingDocuments();

  /**
   * Finds an element of the set by its topiaId, the identifier ToPIA entities carry; every
   * entity-valued set here has the same lookup.
   */
  Document getClosingDocumentsByTopiaId(String topiaId);

  Set<String> getClosingDocumentsTopiaIds();

  int sizeClosingDocuments();

  boolean isClosingDocumentsEmpty();

  boolean isClosingDocumentsNotEmpty();

  boolean containsClosingDocuments(Document document);

  String PROPERTY_SUPERVISORS = "supervisors";

  /** Utilisateurs ayant le droit de modification sur la question. */
  void addSupervisors(CoselmarUser supervisors);

  void addAllSupervisors(Set<CoselmarUser> supervisors);

  void setSupervisors(Set<CoselmarUser> supervisors);

  void removeSupervisors(CoselmarUser supervisors);

  void clearSupervisors();

  Set<CoselmarUser> getSupervisors();

  CoselmarUser getSupervisorsByTopiaId(String topiaId);

  Set<String> getSupervisorsTopiaIds();

  int sizeSupervisors();

  boolean isSupervisorsEmpty();

  boolean isSupervisorsNotEmpty();

  boolean containsSupervisors(CoselmarUser coselmarUser);

  String PROPERTY_CONTRIBUTORS = "contributors";

  /** Utilisateurs ayant le droit d'ajout de document pour la question. */
  void addContributors(CoselmarUser contributors);

  void addAllContributors(Set<CoselmarUser> contributors);

  void setContributors(Set<CoselmarUser> contributors);

  void removeContributors(CoselmarUser contributors);

  void clearContributors();

  Set<CoselmarUser> getContributors();

  CoselmarUser getContributorsByTopiaId(String topiaId);

  Set<String> getContributorsTopiaIds();

  int sizeContributors();

  boolean isContributorsEmpty();

  boolean isContributorsNotEmpty();

  boolean containsContributors(CoselmarUser coselmarUser);

  /**
   * parents links a question to other Question entities of the same type, so questions form a
   * graph among themselves.
   */
  String PROPERTY_PARENTS = "parents";

  /** Associe cette question à d'autres questions. */
  void addParents(Question parents);

  void addAllParents(Set<Question> parents);

  void setParents(Set<Question> parents);

  void removeParents(Question parents);

  void clearParents();

  Set<Question> getParents();

  Question getParentsByTopiaId(String topiaId);

  Set<String> getParentsTopiaIds();

  int sizeParents();

  boolean isParentsEmpty();

  boolean isParentsNotEmpty();

  boolean containsParents(Question question);

  /**
   * clients, supervisors and contributors are independent user sets, so one user may appear in
   * several of them, with the rights each one grants.
   */
  String PROPERTY_CLIENTS = "clients";

  /** Utilisateurs ayant le droit de voir cette question. */
  void addClients(CoselmarUser clients);

  void addAllClients(Set<CoselmarUser> clients);

  void setClients(Set<CoselmarUser> clients);

  void removeClients(CoselmarUser clients);

  void clearClients();

  Set<CoselmarUser> getClients();

  CoselmarUser getClientsByTopiaId(String topiaId);

  Set<String> getClientsTopiaIds();

  int sizeClients();

  boolean isClientsEmpty();

  boolean isClientsNotEmpty();

  boolean containsClients(CoselmarUser coselmarUser);

  /**
   * privacy uses the same Privacy type as Document, so a question and its documents each carry
   * their own privacy setting.
   */
  String PROPERTY_PRIVACY = "privacy";

  /** Permet de rendre public ou privé l'accès au contenu de la question. */
  void setPrivacy(Privacy privacy);

  Privacy getPrivacy();

  String PROPERTY_RELATED_DOCUMENTS = "relatedDocuments";

  void addRelatedDocuments(Document relatedDocuments);

  void addAllRelatedDocuments(Set<Document> relatedDocuments);

  void setRelatedDocuments(Set<Document> relatedDocuments);

  void removeRelatedDocuments(Document relatedDocuments);

  void clearRelatedDocuments();

  Set<Document> getRelatedDocuments();

  Document getRelatedDocumentsByTopiaId(String topiaId);

  Set<String> getRelatedDocumentsTopiaIds();

  int sizeRelatedDocuments();

  boolean isRelatedDocumentsEmpty();

  boolean isRelatedDocumentsNotEmpty();

  boolean containsRelatedDocuments(Document document);

  /**
   * status takes one of the Status values OPEN, IN_PROGRESS, CLOSED or ADJOURNED; this interface
   * places no rule on moving between them or on matching status to closingDate.
   */
  String PROPERTY_STATUS = "status";

  void setStatus(Status status);

  Status getStatus();

} //Question

package fr.lorlerex.coselmar.persistence.entity;

import java.util.Collection;
import java.util.Date;
import java.util.Set;

import org.nuiton.topia.persistence.TopiaEntity;

/**
 * Un document.
 */
public interface Document extends TopiaEntity {

  String PROPERTY_NAME = "name";

  void setName(String name);

  String getName();

  String PROPERTY_DEPOSIT_DATE = "depositDate";

  void setDepositDate(Date depositDate);

  Date getDepositDate();

  /**
   * Keywords are a Collection, not a Set, so this interface gives no guarantee against duplicate
   * keywords.
   */
  String PROPERTY_KEYWORDS = "keywords";

  /** Mots-clés propres à la description du document. */
  void addKeywords(String keywords);

  void addAllKeywords(Collection<String> keywords);

  void setKeywords(Collection<String> keywords);

  void removeKeywords(String keywords);

  void clearKeywords();

  Collection<String> getKeywords();

  int sizeKeywords();

  boolean isKeywordsEmpty();

  boolean isKeywordsNotEmpty();

  boolean containsKeywords(String keyword);

  String PROPERTY_MIME_TYPE = "mimeType";

  /** Type MIME pour la récupération des metadonnées. */
  void setMimeType(String mimeType);

  String getMimeType();

  /**
   * This property name and the ones for Authors and License start with a capital letter. Use the
   * constants instead of retyping these names in queries.
   */
  String PROPERTY_COPYRIGHT = "Copyright";

  /** Metadonnées copyright de référence. */
  void setCopyright(String Copyright);

  String getCopyright();

  String PROPERTY_AUTHORS = "Authors";

  void setAuthors(String authors);

  String getAuthors();

  String PROPERTY_LICENSE = "License";

  /** Metadonnées license de référence. */
  void setLicense(String License);

  String getLicense();

  String PROPERTY_LANGUAGE = "language";

  /** Metadonnées langue de référence. */
  void setLanguage(String language);

  String getLanguage();

  String PROPERTY_TYPE = "type";

  /** Metadonnées type de référence. */
  void setType(String type);

  String getType();

  String PROPERTY_PUBLICATION_DATE = "publicationDate";

  /** Metadonnées date de publication de référence. */
  void setPublicationDate(Date publicationDate);

  Date getPublicationDate();

  String PROPERTY_SUMMARY = "summary";

  /** Metadonnées description de référence. */
  void setSummary(String summary);

  String getSummary();

  /**
   * This flag selects which of filePath and externalUrl is meant to be read for the document.
   */
  String PROPERTY_WITH_FILE = "withFile";

  /** Indique si le document contient ou non un fichier. */
  void setWithFile(boolean withFile);

  boolean isWithFile();

  String PROPERTY_EXTERNAL_URL = "externalUrl";

  /** Pour les document pour lesquel {@link #isWithFile() withFile == false}. */
  void setExternalUrl(String externalUrl);

  String getExternalUrl();

  String PROPERTY_COMMENT = "comment";

  void setComment(String comment);

  String getComment();

  String PROPERTY_FILE_PATH = "filePath";

  /** Pour les documents pour lesquels {@link #isWithFile() withFile == true}. */
  void setFilePath(String filePath);

  String getFilePath();

  String PROPERTY_PRIVACY = "privacy";

  /** Connaitre la privacit&eacute; du document (public/restreint). */
  void setPrivacy(Privacy privacy);

  Privacy getPrivacy();

  /**
   * A document has a single owning user, separate from the groups in restrictedList.
   */
  String PROPERTY_OWNER = "owner";

  void setOwner(CoselmarUser owner);

  CoselmarUser getOwner();

  /**
   * Groups are held in a Set. A group grants read access through its members (see
   * CoselmarUserGroup#getMembers).
   */
  String PROPERTY_RESTRICTED_LIST = "restrictedList";

  /**
   * Groupes autoris&eacute;s &agrave; lire le document si sa
   * {@link #getPrivacy()} = restreint.
   */
  void addRestrictedList(CoselmarUserGroup restrictedList);

  void addAllRestrictedList(Set<CoselmarUserGroup> restrictedList);

  void setRestrictedList(Set<CoselmarUserGroup> restrictedList);

  void removeRestrictedList(CoselmarUserGroup restrictedList);

  void clearRestrictedList();

  Set<CoselmarUserGroup> getRestrictedList();

  CoselmarUserGroup getRestrictedListByTopiaId(String topiaId);

  Set<String> getRestrictedListTopiaIds();

  int sizeRestrictedList();

  boolean isRestrictedListEmpty();

  boolean isRestrictedListNotEmpty();

  boolean containsRestrictedList(CoselmarUserGroup coselmarUserGroup);

} //Document

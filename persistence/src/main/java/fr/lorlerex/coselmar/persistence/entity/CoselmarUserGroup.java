package fr.lorlerex.coselmar.persistence.entity;

import java.util.Set;

import org.nuiton.topia.persistence.TopiaEntity;

/**
 * Permet de regrouper des {@link CoselmarUser} sous une idée commune (une
 * commission).
 *
 * @see Document#getRestrictedList()
 * @see Question#getParticipants()
 */
public interface CoselmarUserGroup extends TopiaEntity {

  String PROPERTY_NAME = "name";

  void setName(String name);

  String getName();

  /**
   * This is the group's link to its question. Question#getParticipants is the link from the
   * question side.
   */
  String PROPERTY_QUESTION = "question";

  void setQuestion(Question question);

  /** Question du groupe d'utilisateur. */
  Question getQuestion();

  /**
   * Members are held in a Set, so a user equal to one already present is not added twice.
   */
  String PROPERTY_MEMBERS = "members";

  /** Membres du groupe. */
  void addMembers(CoselmarUser members);

  void addAllMembers(Set<CoselmarUser> members);

  void setMembers(Set<CoselmarUser> members);

  void removeMembers(CoselmarUser members);

  void clearMembers();

  Set<CoselmarUser> getMembers();

  /**
   * Looks the user up by topia id among this group's members only, not among all users.
   */
  CoselmarUser getMembersByTopiaId(String topiaId);

  Set<String> getMembersTopiaIds();

  int sizeMembers();

  boolean isMembersEmpty();

  boolean isMembersNotEmpty();

  boolean containsMembers(CoselmarUser coselmarUser);

} //CoselmarUserGroup

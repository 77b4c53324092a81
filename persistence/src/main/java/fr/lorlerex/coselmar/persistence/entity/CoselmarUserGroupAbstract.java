/*
 * Keeps a group's name, optional question and members. Every collection helper works on one
 * mutable HashSet. add, remove and contains match members through the users' equals and hashCode.
 * getMembersByTopiaId and getMembersTopiaIds instead compare each member's stored topiaId.
 */
package fr.lorlerex.coselmar.persistence.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

import org.nuiton.topia.persistence.TopiaEntity;
import org.nuiton.topia.persistence.internal.AbstractTopiaEntity;

/**
 * Fields of a {@link CoselmarUserGroup}.
 */
public abstract class CoselmarUserGroupAbstract extends AbstractTopiaEntity implements CoselmarUserGroup {

  protected String name;

  protected Question question;

  /**
   * Starts as an empty set, so a new group accepts addMembers without a prior setMembers.
   */
  protected Set<CoselmarUser> members = new HashSet<>();

  @Override
  public void setName(String name) {
    this.name = name;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public void setQuestion(Question question) {
    this.question = question;
  }

  @Override
  public Question getQuestion() {
    return question;
  }

  @Override
  public void addMembers(CoselmarUser members) {
    this.members.add(members);
  }

  @Override
  public void addAllMembers(Set<CoselmarUser> members) {
    this.members.addAll(members);
  }

  @Override
  public void setMembers(Set<CoselmarUser> members) {
    // Takes the given set itself, so later changes to it show through the group. A null set makes
    // the other helpers throw.
    this.members = members;
  }

  @Override
  public void removeMembers(CoselmarUser members) {
    this.members.remove(members);
  }

  @Override
  public void clearMembers() {
    members.clear();
  }

  @Override
  public Set<CoselmarUser> getMembers() {
    // Returns the live set, not a copy.
    return members;
  }

  @Override
  public CoselmarUser getMembersByTopiaId(String topiaId) {
    // Returns null when no member has that id; a null argument throws once the group has any
    // member.
    return members.stream().filter(entity -> topiaId.equals(entity.getTopiaId())).findFirst().orElse(null);
  }

  @Override
  public Set<String> getMembersTopiaIds() {
    return members.stream().map(TopiaEntity::getTopiaId).collect(Collectors.toSet());
  }

  @Override
  public int sizeMembers() {
    return members.size();
  }

  @Override
  public boolean isMembersEmpty() {
    return members.isEmpty();
  }

  @Override
  public boolean isMembersNotEmpty() {
    return !members.isEmpty();
  }

  @Override
  public boolean containsMembers(CoselmarUser coselmarUser) {
    return members.contains(coselmarUser);
  }

} //CoselmarUserGroupAbstract

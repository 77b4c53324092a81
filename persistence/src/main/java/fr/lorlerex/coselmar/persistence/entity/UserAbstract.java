/*
 * Keeps a user's mail, name and first name as plain fields; the setters and getters store and
 * return each value as given, with no trimming, validation or null check.
 */
package fr.lorlerex.coselmar.persistence.entity;

import org.nuiton.topia.persistence.internal.AbstractTopiaEntity;

/**
 * Fields of a {@link User}.
 */
public abstract class UserAbstract extends AbstractTopiaEntity implements User {

  protected String mail;

  protected String name;

  protected String firstname;

  @Override
  public void setMail(String mail) {
    this.mail = mail;
  }

  @Override
  public String getMail() {
    return mail;
  }

  @Override
  public void setName(String name) {
    this.name = name;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public void setFirstname(String firstname) {
    this.firstname = firstname;
  }

  @Override
  public String getFirstname() {
    return firstname;
  }

} //UserAbstract

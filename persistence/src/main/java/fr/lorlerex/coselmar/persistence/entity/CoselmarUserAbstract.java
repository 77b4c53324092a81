/*
 * Plain storage for the four Coselmar-specific properties: each setter writes its field as given
 * and each getter reads it back. The mail and name properties come from UserImpl. Until set,
 * active is false and the other three fields are null.
 */
package fr.lorlerex.coselmar.persistence.entity;

/**
 * Fields of a {@link CoselmarUser}, beside those of a {@link User}.
 */
public abstract class CoselmarUserAbstract extends UserImpl implements CoselmarUser {

  protected boolean active;

  protected String organization;

  protected String qualification;

  protected String role;

  @Override
  public void setActive(boolean active) {
    this.active = active;
  }

  @Override
  public boolean isActive() {
    return active;
  }

  @Override
  public void setOrganization(String organization) {
    this.organization = organization;
  }

  @Override
  public String getOrganization() {
    return organization;
  }

  @Override
  public void setQualification(String qualification) {
    this.qualification = qualification;
  }

  @Override
  public String getQualification() {
    return qualification;
  }

  @Override
  public void setRole(String role) {
    this.role = role;
  }

  @Override
  public String getRole() {
    return role;
  }

} //CoselmarUserAbstract

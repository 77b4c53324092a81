package fr.lorlerex.coselmar.persistence.entity;

/**
 * Un utilisateur de Coselmar : un {@link User} avec son organisation, sa qualification et son rôle.
 */
public interface CoselmarUser extends User {

  String PROPERTY_ACTIVE = "active";

  /** Indique si le compte est actif. */
  void setActive(boolean active);

  boolean isActive();

  String PROPERTY_ORGANIZATION = "organization";

  void setOrganization(String organization);

  String getOrganization();

  String PROPERTY_QUALIFICATION = "qualification";

  void setQualification(String qualification);

  String getQualification();

  /**
   * The role is free text, matched by equality.
   */
  String PROPERTY_ROLE = "role";

  void setRole(String role);

  String getRole();

} //CoselmarUser

package fr.lorlerex.coselmar.persistence.entity;

import org.nuiton.topia.persistence.TopiaEntity;

/**
 * Persistent user contract on top of TopiaEntity. Each PROPERTY_ constant spells the property
 * behind one accessor pair: mail, name, firstname. Keep constant and accessors in step when
 * renaming, since code addressing a property by its string name would otherwise miss it.
 */
public interface User extends TopiaEntity {


    /** Mail property name */
    public static final String PROPERTY_MAIL = "mail";

    /** Name property name */
    public static final String PROPERTY_NAME = "name";

    /** Firstname property name */
    public static final String PROPERTY_FIRSTNAME = "firstname";

    /**
     * Set the user mail of this instance
     *
     * @param mail the user mail.
     */
    void setMail(String mail);

    /**
     * Retrieve the user mail of this entity
     *
     * @return The user mail
     */
    String getMail();

    /**
     * Set the user name of this instance
     *
     * @param name the user name.
     */
    void setName(String name);

    /**
     * Retrieve the user name of this entity
     *
     * @return The user name
     */
    String getName();

    /**
     * Set the user firstname of this instance
     *
     * @param firstname the user firstname.
     */
    void setFirstname(String firstname);

    /**
     * Retrieve the user firstname of this entity
     *
     * @return The user firstname
     */
    String getFirstname();

}

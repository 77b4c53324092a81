/*
 * Concrete user entity class, adding only a serialization version identifier to UserAbstract.
 */
package fr.lorlerex.coselmar.persistence.entity;

public class UserImpl extends UserAbstract {

    /**
     * Uid
     */
    private static final long serialVersionUID = 7077236820516679734L;

}

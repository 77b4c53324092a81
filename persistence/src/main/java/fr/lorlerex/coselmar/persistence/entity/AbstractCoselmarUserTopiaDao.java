package fr.lorlerex.coselmar.persistence.entity;

/**
 * Adds nothing to AbstractUserTopiaDao; E may be any CoselmarUser subtype.
 */
public class AbstractCoselmarUserTopiaDao<E extends CoselmarUser> extends AbstractUserTopiaDao<E> {
}

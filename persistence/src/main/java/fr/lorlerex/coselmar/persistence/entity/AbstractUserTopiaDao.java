/*
 * Passes the generated User DAO through unchanged, with no members of its own, keeping its entity
 * type bounded by User.
 */
package fr.lorlerex.coselmar.persistence.entity;

public class AbstractUserTopiaDao<E extends User> extends GeneratedUserTopiaDao<E> {
}

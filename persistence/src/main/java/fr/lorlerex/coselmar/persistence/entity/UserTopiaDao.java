/*
 * Fixes the DAO's entity type to User, inheriting all behaviour and adding no members.
 */
package fr.lorlerex.coselmar.persistence.entity;

public class UserTopiaDao extends AbstractUserTopiaDao<User> {
}

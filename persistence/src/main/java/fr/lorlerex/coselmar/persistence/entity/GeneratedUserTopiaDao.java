package fr.lorlerex.coselmar.persistence.entity;

import org.nuiton.topia.persistence.internal.AbstractTopiaDao;

/**
 * DAO base of {@link User} and its subtypes.
 */
public class GeneratedUserTopiaDao<E extends User> extends AbstractTopiaDao<E> {
}

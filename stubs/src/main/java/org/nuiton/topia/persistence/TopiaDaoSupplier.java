package org.nuiton.topia.persistence;

import org.nuiton.topia.persistence.internal.AbstractTopiaDao;

/**
 * Stand-in for ToPIA 3 (not served here): hands out the DAO of an entity class.
 */
public interface TopiaDaoSupplier {

    <E extends TopiaEntity, D extends AbstractTopiaDao<E>> D getDao(Class<E> entityClass, Class<D> daoClass);
}

package org.nuiton.topia.persistence.internal;

import java.util.HashMap;
import java.util.Map;

import org.hibernate.Session;
import org.hibernate.Transaction;
import org.nuiton.topia.persistence.TopiaDaoSupplier;
import org.nuiton.topia.persistence.TopiaEntity;
import org.nuiton.topia.persistence.TopiaIdFactory;
import org.nuiton.topia.persistence.internal.support.TopiaFiresSupport;

/**
 * Stand-in for ToPIA 3 (not served here): one Hibernate session with its transaction, and the DAOs
 * working in it, each created once.
 */
public abstract class AbstractTopiaPersistenceContext implements TopiaDaoSupplier {

    protected final TopiaIdFactory topiaIdFactory;

    protected final Session hibernateSession;

    protected Transaction transaction;

    protected final Map<Class<?>, AbstractTopiaDao<?>> daos = new HashMap<>();

    protected AbstractTopiaPersistenceContext(HibernateProvider hibernateProvider, TopiaFiresSupport applicationFiresSupport, TopiaIdFactory topiaIdFactory, TopiaHibernateSessionRegistry sessionRegistry) {
        this.topiaIdFactory = topiaIdFactory;
        this.hibernateSession = hibernateProvider.getSessionFactory().openSession();
        this.transaction = hibernateSession.beginTransaction();
    }

    @Override
    public <E extends TopiaEntity, D extends AbstractTopiaDao<E>> D getDao(Class<E> entityClass, Class<D> daoClass) {
        return daoClass.cast(daos.computeIfAbsent(daoClass, key -> {
            try {
                D dao = daoClass.getDeclaredConstructor().newInstance();
                dao.entityClass = entityClass;
                dao.persistenceContext = this;
                return dao;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + daoClass.getName(), e);
            }
        }));
    }

    /** Commits the changes made so far and goes on in a new transaction. */
    public void commit() {
        transaction.commit();
        transaction = hibernateSession.beginTransaction();
    }

    /** Drops what was not committed and closes the session. */
    public void close() {
        if (transaction.isActive()) {
            transaction.rollback();
        }
        hibernateSession.close();
    }
}

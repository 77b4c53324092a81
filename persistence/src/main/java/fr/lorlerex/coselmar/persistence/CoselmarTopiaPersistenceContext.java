/*
 * Adds no behaviour; it only makes the abstract context instantiable.
 * CoselmarTopiaApplicationContext passes it the same four final collaborators on every call, so
 * all contexts from one application share them.
 */
package fr.lorlerex.coselmar.persistence;

import org.nuiton.topia.persistence.TopiaIdFactory;
import org.nuiton.topia.persistence.internal.HibernateProvider;
import org.nuiton.topia.persistence.internal.TopiaHibernateSessionRegistry;
import org.nuiton.topia.persistence.internal.support.TopiaFiresSupport;

/**
 * The persistence context that CoselmarTopiaApplicationContext hands out.
 */
public class CoselmarTopiaPersistenceContext extends AbstractCoselmarTopiaPersistenceContext {

    public CoselmarTopiaPersistenceContext(HibernateProvider hibernateProvider, TopiaFiresSupport applicationFiresSupport, TopiaIdFactory topiaIdFactory, TopiaHibernateSessionRegistry sessionRegistry) {
        super(hibernateProvider, applicationFiresSupport, topiaIdFactory, sessionRegistry);
    }
}

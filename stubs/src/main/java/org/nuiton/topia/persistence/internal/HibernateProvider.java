package org.nuiton.topia.persistence.internal;

import org.hibernate.SessionFactory;
import org.hibernate.cfg.Configuration;

/**
 * Stand-in for ToPIA 3 (not served here): holds the Hibernate configuration and builds the session
 * factory from it on first use.
 */
public class HibernateProvider {

    protected final Configuration configuration;

    protected SessionFactory sessionFactory;

    public HibernateProvider(Configuration configuration) {
        this.configuration = configuration;
    }

    public SessionFactory getSessionFactory() {
        if (sessionFactory == null) {
            sessionFactory = configuration.buildSessionFactory();
        }
        return sessionFactory;
    }

    public void close() {
        if (sessionFactory != null) {
            sessionFactory.close();
        }
    }
}

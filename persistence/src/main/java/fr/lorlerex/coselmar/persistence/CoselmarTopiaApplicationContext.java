package fr.lorlerex.coselmar.persistence;

import java.util.Properties;

import org.hibernate.cfg.AvailableSettings;
import org.hibernate.cfg.Configuration;
import org.nuiton.topia.persistence.TopiaIdFactory;
import org.nuiton.topia.persistence.internal.HibernateProvider;
import org.nuiton.topia.persistence.internal.TopiaHibernateSessionRegistry;
import org.nuiton.topia.persistence.internal.support.TopiaFiresSupport;

/**
 * Holds what the persistence contexts of one database share, and hands out new contexts.
 */
public class CoselmarTopiaApplicationContext {

    /** Hibernate mapping of the model. */
    protected static final String MAPPING_RESOURCE = "fr/lorlerex/coselmar/persistence/entity/Coselmar.hbm.xml";

    protected final HibernateProvider hibernateProvider;

    protected final TopiaFiresSupport firesSupport = new TopiaFiresSupport();

    protected final TopiaIdFactory topiaIdFactory = new TopiaIdFactory();

    protected final TopiaHibernateSessionRegistry sessionRegistry = new TopiaHibernateSessionRegistry();

    /**
     * @param settings Hibernate properties, the JDBC URL (hibernate.connection.url) among them. The
     *                 schema is created or updated from the mapping on first use, unless
     *                 hibernate.hbm2ddl.auto says otherwise.
     */
    public CoselmarTopiaApplicationContext(Properties settings) {
        Configuration configuration = new Configuration();
        configuration.setProperty(AvailableSettings.HBM2DDL_AUTO, "update");
        configuration.addProperties(settings);
        configuration.addResource(MAPPING_RESOURCE);
        hibernateProvider = new HibernateProvider(configuration);
    }

    public CoselmarPersistenceContext newPersistenceContext() {
        return new CoselmarTopiaPersistenceContext(hibernateProvider, firesSupport, topiaIdFactory, sessionRegistry);
    }

    public void close() {
        hibernateProvider.close();
    }
}

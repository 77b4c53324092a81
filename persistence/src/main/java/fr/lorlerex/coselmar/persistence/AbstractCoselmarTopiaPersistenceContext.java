/*
 * Maps each entity interface of the model to its DAO class on top of Topia's persistence context,
 * which supplies commit and close, since neither this class nor its concrete subclass defines
 * them. Callers reach stored users, groups, documents and questions only through the four getters.
 * Each getter overrides a declaration of the implemented interfaces, so a new entity needs both a
 * declaration there and a getter here.
 */
package fr.lorlerex.coselmar.persistence;

import fr.lorlerex.coselmar.persistence.entity.CoselmarUser;
import fr.lorlerex.coselmar.persistence.entity.CoselmarUserGroup;
import fr.lorlerex.coselmar.persistence.entity.CoselmarUserGroupTopiaDao;
import fr.lorlerex.coselmar.persistence.entity.CoselmarUserTopiaDao;
import fr.lorlerex.coselmar.persistence.entity.Document;
import fr.lorlerex.coselmar.persistence.entity.DocumentTopiaDao;
import fr.lorlerex.coselmar.persistence.entity.Question;
import fr.lorlerex.coselmar.persistence.entity.QuestionTopiaDao;

import org.nuiton.topia.persistence.TopiaIdFactory;
import org.nuiton.topia.persistence.internal.AbstractTopiaPersistenceContext;
import org.nuiton.topia.persistence.internal.HibernateProvider;
import org.nuiton.topia.persistence.internal.TopiaHibernateSessionRegistry;
import org.nuiton.topia.persistence.internal.support.TopiaFiresSupport;

/**
 * Persistence context that hands out the typed DAOs of this model. Each getter asks the inherited
 * getDao for an entity class and DAO class pair.
 */
public abstract class AbstractCoselmarTopiaPersistenceContext extends AbstractTopiaPersistenceContext implements CoselmarPersistenceContext, CoselmarTopiaDaoSupplier {

    /**
     * Takes the parent's collaborators and passes them on unchanged, in the same order.
     */
    protected AbstractCoselmarTopiaPersistenceContext(HibernateProvider hibernateProvider, TopiaFiresSupport applicationFiresSupport, TopiaIdFactory topiaIdFactory, TopiaHibernateSessionRegistry sessionRegistry) {
        super(hibernateProvider, applicationFiresSupport, topiaIdFactory, sessionRegistry);
    }

    /**
     * Each pair passes the entity interface, such as CoselmarUser.class, not its Impl class,
     * together with the matching DAO class.
     */
    @Override
    public CoselmarUserTopiaDao getCoselmarUserDao() {
        return getDao(CoselmarUser.class, CoselmarUserTopiaDao.class);
    }

    @Override
    public CoselmarUserGroupTopiaDao getCoselmarUserGroupDao() {
        return getDao(CoselmarUserGroup.class, CoselmarUserGroupTopiaDao.class);
    }

    @Override
    public DocumentTopiaDao getDocumentDao() {
        return getDao(Document.class, DocumentTopiaDao.class);
    }

    @Override
    public QuestionTopiaDao getQuestionDao() {
        return getDao(Question.class, QuestionTopiaDao.class);
    }

}

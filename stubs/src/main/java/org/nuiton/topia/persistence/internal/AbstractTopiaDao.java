package org.nuiton.topia.persistence.internal;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.hibernate.Session;
import org.hibernate.query.Query;
import org.nuiton.topia.persistence.TopiaEntity;
import org.nuiton.util.pagination.PaginationOrder;
import org.nuiton.util.pagination.PaginationParameter;

/**
 * Stand-in for ToPIA 3 (not served here): base class of DAOs. Queries name the entity by the full
 * name of its interface, which is also its Hibernate entity name.
 */
public abstract class AbstractTopiaDao<E extends TopiaEntity> {

    protected Class<E> entityClass;

    protected AbstractTopiaPersistenceContext persistenceContext;

    /** Gives a new entity its topia id and stores it. */
    public E create(E entity) {
        entity.setTopiaId(persistenceContext.topiaIdFactory.newTopiaId(entityClass));
        persistenceContext.hibernateSession.save(entityClass.getName(), entity);
        return entity;
    }

    public InnerTopiaQueryBuilderRunQueryStep<E> forHql(String hql, Map<String, Object> args) {
        return new InnerTopiaQueryBuilderRunQueryStep<>(persistenceContext.hibernateSession, hql, args);
    }

    /** Starts a query on all entities of this DAO, narrowed by the criteria added to it. */
    public InnerTopiaQueryBuilderAddCriteriaOrRunQueryStep<E> newQueryBuilder() {
        return new InnerTopiaQueryBuilderAddCriteriaOrRunQueryStep<>(persistenceContext.hibernateSession, "FROM " + entityClass.getName() + " topiaEntity", new HashMap<>());
    }

    public static class InnerTopiaQueryBuilderRunQueryStep<E> {

        protected final Session session;

        protected String hql;

        protected final Map<String, Object> args;

        protected InnerTopiaQueryBuilderRunQueryStep(Session session, String hql, Map<String, Object> args) {
            this.session = session;
            this.hql = hql;
            this.args = args;
        }

        public List<E> findAll() {
            return find(PaginationParameter.ALL);
        }

        /** Orders on the parameter's clauses and, unless it asks for all, returns its page only. */
        @SuppressWarnings("unchecked")
        public List<E> find(PaginationParameter page) {
            StringBuilder orderedHql = new StringBuilder(hql);
            String separator = " ORDER BY ";
            for (PaginationOrder order : page.getOrderClauses()) {
                orderedHql.append(separator).append(order.getClause()).append(order.isDesc() ? " DESC" : "");
                separator = ", ";
            }
            Query<E> query = session.createQuery(orderedHql.toString());
            query.setProperties(args);
            if (!page.isAll()) {
                query.setFirstResult(page.getStartIndex());
                query.setMaxResults(page.getPageSize());
            }
            return query.list();
        }
    }

    public static class InnerTopiaQueryBuilderAddCriteriaOrRunQueryStep<E> extends InnerTopiaQueryBuilderRunQueryStep<E> {

        protected InnerTopiaQueryBuilderAddCriteriaOrRunQueryStep(Session session, String hql, Map<String, Object> args) {
            super(session, hql, args);
        }

        /** Keeps the entities whose collection property holds the value. */
        public InnerTopiaQueryBuilderAddCriteriaOrRunQueryStep<E> addContains(String property, Object value) {
            String parameter = property + args.size();
            hql += (args.isEmpty() ? " WHERE :" : " AND :") + parameter + " IN ELEMENTS(topiaEntity." + property + ")";
            args.put(parameter, value);
            return this;
        }
    }
}

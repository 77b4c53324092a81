package fr.lorlerex.coselmar.persistence.entity;

import org.nuiton.topia.persistence.internal.AbstractTopiaDao;

/**
 * DAO base of {@link Document}; E may be any Document subtype.
 */
public class AbstractDocumentTopiaDao<E extends Document> extends AbstractTopiaDao<E> {
}

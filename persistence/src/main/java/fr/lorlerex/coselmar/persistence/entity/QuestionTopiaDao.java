package fr.lorlerex.coselmar.persistence.entity;

import org.nuiton.topia.persistence.internal.AbstractTopiaDao;

/**
 * DAO of {@link Question}.
 */
public class QuestionTopiaDao extends AbstractTopiaDao<Question> {
}

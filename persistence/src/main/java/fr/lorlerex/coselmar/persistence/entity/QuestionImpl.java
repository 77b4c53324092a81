package fr.lorlerex.coselmar.persistence.entity;

/**
 * The mapped class of {@link Question}.
 */
public class QuestionImpl extends QuestionAbstract {
}

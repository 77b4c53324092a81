package fr.lorlerex.coselmar.persistence.entity;

/**
 * The mapped class of {@link Document}.
 */
public class DocumentImpl extends DocumentAbstract {
}

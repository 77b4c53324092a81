package fr.lorlerex.coselmar.persistence;

/**
 * What a caller needs of a persistence context: the typed DAOs, and committing or closing the
 * work done through them.
 */
public interface CoselmarPersistenceContext extends CoselmarTopiaDaoSupplier {

    /** Commits what was stored so far; the context stays open. */
    void commit();

    /** Closes the context, dropping what was not committed. */
    void close();
}

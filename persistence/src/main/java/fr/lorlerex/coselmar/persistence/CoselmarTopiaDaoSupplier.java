/*
 * Extends the ToPIA DAO supplier with typed accessors for the user, user-group, document and
 * question DAOs, so callers get each entity's DAO without a cast.
 */
package fr.lorlerex.coselmar.persistence;

import fr.lorlerex.coselmar.persistence.entity.CoselmarUserGroupTopiaDao;
import fr.lorlerex.coselmar.persistence.entity.CoselmarUserTopiaDao;
import fr.lorlerex.coselmar.persistence.entity.DocumentTopiaDao;
import fr.lorlerex.coselmar.persistence.entity.QuestionTopiaDao;

import org.nuiton.topia.persistence.TopiaDaoSupplier;

public interface CoselmarTopiaDaoSupplier extends TopiaDaoSupplier {

    CoselmarUserTopiaDao getCoselmarUserDao();
    CoselmarUserGroupTopiaDao getCoselmarUserGroupDao();
    DocumentTopiaDao getDocumentDao();
    QuestionTopiaDao getQuestionDao();
}

package fr.lorlerex.coselmar.persistence.entity;

import org.nuiton.topia.persistence.internal.AbstractTopiaDao;

/**
 * DAO of {@link CoselmarUserGroup}.
 */
public class CoselmarUserGroupTopiaDao extends AbstractTopiaDao<CoselmarUserGroup> {
}

package fr.lorlerex.coselmar.persistence.entity;

/**
 * The mapped class of {@link CoselmarUserGroup}.
 */
public class CoselmarUserGroupImpl extends CoselmarUserGroupAbstract {
}

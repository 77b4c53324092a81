package fr.lorlerex.coselmar.persistence.entity;

/**
 * The mapped class of {@link CoselmarUser}.
 */
public class CoselmarUserImpl extends CoselmarUserAbstract {
}

package org.nuiton.topia.persistence.internal;

/**
 * Stand-in for ToPIA 3 (not served here): the project only passes it on.
 */
public class TopiaHibernateSessionRegistry {
}

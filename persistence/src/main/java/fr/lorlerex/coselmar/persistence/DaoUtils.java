package fr.lorlerex.coselmar.persistence;

import java.util.Map;

/**
 * Builds HQL conditions on an attribute of an alias. Each puts its value into args under a
 * parameter name of its own, so the same attribute may come back in one query.
 */
public class DaoUtils {

    /** " AND alias.attribute = :parameter" */
    public static String andAttributeEquals(String alias, String attribute, Map<String, Object> args, Object value) {
        return " AND " + alias + "." + attribute + " = :" + addParameter(attribute, args, value);
    }

    /** " AND alias.attribute LIKE :parameter", matching the value anywhere, whatever its case. */
    public static String andAttributeLike(String alias, String attribute, Map<String, Object> args, String value) {
        return " AND" + attributeLike(alias, attribute, args, value);
    }

    /** " OR alias.attribute LIKE :parameter", matching the value anywhere, whatever its case. */
    public static String orAttributeLike(String alias, String attribute, Map<String, Object> args, String value) {
        return " OR" + attributeLike(alias, attribute, args, value);
    }

    protected static String attributeLike(String alias, String attribute, Map<String, Object> args, String value) {
        return " LOWER(" + alias + "." + attribute + ") LIKE :" + addParameter(attribute, args, "%" + value.toLowerCase() + "%");
    }

    protected static String addParameter(String attribute, Map<String, Object> args, Object value) {
        String parameter = attribute + "_" + args.size();
        args.put(parameter, value);
        return parameter;
    }
}

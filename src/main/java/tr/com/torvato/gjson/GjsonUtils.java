package tr.com.torvato.gjson;

import tr.com.torvato.json.type.Token;

/**
 * Gjson component provider.
 */
public final class GjsonUtils {
	
	private GjsonUtils() { }

	/**
	 * Resolve a {@link Token} based on the given {@link GjsonObjectType}
	 * 
	 * @param <T> type of the token
	 * @param type {@link GjsonObjectType}
	 * 
	 * @return {@link Token}, which can be null
	 */
	public static <T> Token<T> resolve(GjsonObjectType type) {
        if (type == null) {
            return null;
        }

        // A constant with no case here falls through to default and also returns null.
        switch (type) {
            case Point:
				// Raw Token values are unchecked conversions, so the caller's T is never checked
				// against the class.
				return new Token(GjsonPoint.class);
            case LineString:
            	return new Token(GjsonLineString.class);
            case Polygon:
        		return new Token(GjsonPolygon.class);
            case MultiPoint:
        		return new Token(GjsonMultiPoint.class);
            case MultiLineString:
        		return new Token(GjsonMultiLineString.class);
            case MultiPolygon:
        		return new Token(GjsonMultiPolygon.class);
            case Feature:
        		return new Token(GjsonFeature.class);
            case FeatureCollection:
        		return new Token(GjsonFeatureCollection.class);
            case GeometryCollection:
        		return new Token(GjsonGeometryCollection.class);
            default:
            	break;
        }
        
        return null;
	}
}

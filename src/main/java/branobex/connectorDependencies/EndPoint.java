/*
 * Holds the settings for one endpoint call as a mutable bean filled through setters: rule names,
 * URLs, HTTP method and operation type, headers, body, response mapping, paging values and a
 * free-form attribute map. The attribute map also carries an "encrypted" collection.
 * getEncryptedAttrValues creates that collection on first use, and toString and getLoggingUrl pass
 * it to WebServiceConnectorUtil so the body, headers and full URL are printed through its masking
 * helpers. clone builds a new instance field by field and rebuilds the maps with copyMap. The
 * static fields and initializer at the end bind the class to a TracingAspect instance and build
 * the join point descriptors handed to it.
 */
package branobex.connectorDependencies;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import branobex.object.Attributes;
import branobex.tools.TracingAspect;

/**
 * Implements Cloneable, but clone never calls super.clone(). It constructs a fresh EndPoint, so
 * the shown body never throws the CloneNotSupportedException its signature declares.
 */
public class EndPoint implements Cloneable
{

    /**
     * The rule, URL, method, operation, root path and name strings start as null and are plain
     * references. clone copies each one as it is, which is enough because String is immutable.
     */
    private String _afterRule;

    private String _beforeRule;

    private String _parseRule;

    private String _contextUrl;

    private String _customAuthUrl;

    private String _baseUrl ;

    private String _fullUrl;

    private String _httpMethodType;

    private String _operationType;

    private String _rootPath;

    private String _uniqueNameForEndPoint;

    /**
     * Left null by the constructor; this class only prints and copies it and never interprets it.
     */
    private String paginationSteps;

    /**
     * The constructor sets this to 0 and pagingSize to 50. Neither setter checks the range, so
     * negative or zero values are stored as given.
     */
    private int pagingInitialOffset;

    private int pagingSize;

    /**
     * _resMappingObj, _header and _body are raw Maps. Their setters store the caller's map itself,
     * so later changes by the caller show through here. clone instead gives the copy fresh maps
     * from copyMap.
     */
    private Map _resMappingObj;

    /**
     * addHeader creates this lazily as a HashMap. After setHeader it is the caller's own map, and
     * addHeader writes into that same map.
     */
    private Map _header;

    private Map _body;

    /**
     * The list values are shared with clones, because copyMap copies only the outer map and any
     * nested maps, not lists.
     */
    private Map<String,List<?>> possibleHttpErrors;

    /**
     * Null until set; clone turns a null here into an empty map through copyMap.
     */
    private Map<String, String> xpathNamespaces;

    /**
     * Shared by reference with any clone, because clone passes this same list to setResponseCode.
     */
    private List _responseCode;

    /**
     * Keeps the Java default of 0, because the constructor does not set it.
     */
    private int _sequenceNumberForEndpoint;

    /**
     * Null until setAttribute or getEncryptedAttrValues creates it. The key "encrypted" holds the
     * collection used when masking log output.
     */
    private Attributes<String, Object> _attributes;

    /**
     * Gives every string and raw map field a null start and sets the paging defaults.
     * paginationSteps, xpathNamespaces, possibleHttpErrors, the sequence number and _attributes
     * keep their Java defaults of null or 0.
     */
    public EndPoint()
    {
        _afterRule = null;
        _beforeRule = null;
        _parseRule = null;
        _contextUrl = null;
        _customAuthUrl = null;
        _baseUrl = null;
        _fullUrl = null;
        _httpMethodType = null;
        _operationType = null;
        _rootPath = null;
        _uniqueNameForEndPoint = null;
        pagingInitialOffset = 0;
        pagingSize = 50;
        _resMappingObj = null;
        _header = null;
        _body = null;
        _responseCode = null;
    }

    public void setAfterRule(String value)
    {
        _afterRule = value;
    }
    
    public void setBeforeRule(String value)
    {
        _beforeRule = value;
    }
    
    public void setParseRule(String value)
    {
        _parseRule = value;
    }
    
    public void setContextUrl(String value)
    {
        _contextUrl = value;
    }
    
    public void setCustomAuthUrl(String value)
    {
        _customAuthUrl = value;
    }
    
    public void setHttpMethodType(String value)
    {
        _httpMethodType = value;
    }
    
    public void setOperationType(String value)
    {
        _operationType = value;
    }
    
    public void setRootPath(String value)
    {
        _rootPath = value;
    }
    
    public void setFullUrl(String value)
    {
        _fullUrl = value;
    }
    
    public void setBaseUrl(String value)
    {
        _baseUrl = value;
    }
    
    public void setSequenceNumberForEndpoint(int value)
    {
        _sequenceNumberForEndpoint = value;
    }
    
    public void setUniqueNameForEndPoint(String value)
    {
        _uniqueNameForEndPoint = value;
    }
    
    public void setResMappingObj(Map value)
    {
        _resMappingObj = value;
    }
    
    /**
     * Replaces the whole map, discarding any headers added earlier with addHeader. Null is
     * accepted, and a later addHeader then starts a new map.
     */
    public void setHeader(Map value)
    {
        _header = value;
    }
    
    /**
     * Creates the header map on first use, so callers need not call setHeader first. A repeated
     * entry name replaces the earlier value, as Map.put does.
     */
    public void addHeader(String entry, String value)
    {
        if(this._header == null){
            this._header = new HashMap<>();
        }
        this._header.put(entry, value);
    }
    
    public void setBody(Map value)
    {
        _body = value;
    }
	
    public void setResponseCode(List value)
    {
        _responseCode = value;
    }

    public String getAfterRule()
    {
        return _afterRule;
    }
    
    public String getBeforeRule()
    {
        return _beforeRule;
    }
    
    public String getParseRule()
    {
        return _parseRule;
    }
    
    public String getContextUrl()
    {
        return _contextUrl;
    }
    
    public String getCustomAuthUrl()
    {
        return _customAuthUrl;
    }
    
    public String getHttpMethodType()
    {
        return _httpMethodType;
    }
    
    public String getOperationType()
    {
        return _operationType;
    }
    
    public String getRootPath()
    {
        return _rootPath;
    }
    
    public String getFullUrl()
    {
        return _fullUrl;
    }
    
    public String getBaseUrl()
    {
        return _baseUrl;
    }

    public int getSequenceNumberForEndpoint()
    {
        return _sequenceNumberForEndpoint;
    }
    
    public String getUniqueNameForEndPoint()
    {
        return _uniqueNameForEndPoint;
    }
    
    public Map getResMappingObj()
    {
        return _resMappingObj;
    }
    
    public Map getHeader()
    {
        return _header;
    }
    
    public Map getBody()
    {
        return _body;
    }
    
    public List getResponseCode()
    {
        return _responseCode;
    }

    /**
     * Returns the live map, or null if no attribute has been set yet. Unlike getAttribute, it does
     * not guard against the missing map.
     */
    public Attributes getAttributes()
    {
        return _attributes;
    }

    
    /**
     * Returns null while the map does not exist; otherwise it returns whatever Attributes.get
     * gives for the name. It never creates the map.
     */
    public Object getAttribute(String name)
    {
        Object value = null;
        if ( _attributes != null ){
            value = _attributes.get(name);
        }

        return (value);
    }
    
    /**
     * Delegates to Attributes.getBoolean. With no map it falls back to Util.otob(null), so the
     * no-attributes result is whatever that converter gives for null.
     */
    public boolean getBooleanAttributeValue(String name)
    {
        return _attributes != null ? _attributes.getBoolean(name) : connector.common.Util.otob(null);
    }
    
    /**
     * Returns null when no attribute map exists; otherwise Attributes.getString decides the
     * result.
     */
    public String getStringAttributeValue(String name)
    {
        return _attributes != null ? _attributes.getString(name) : null;
    }

    /**
     * Creates the attribute map lazily, so this method and getEncryptedAttrValues are the only
     * places in this class where _attributes comes into being.
     */
    public void setAttribute(String name, Object value)
    {
        if (_attributes == null){
            _attributes = new Attributes<String, Object>();
        }

        _attributes.put(name, value);
    }
    /**
     * @return the paginationSteps
     */
    public String getPaginationSteps() {
        return this.paginationSteps;
    }

    /**
     * @param paginationSteps
     *            the paginationSteps to set
     */
    public void setPaginationSteps(String paginationSteps) {
        this.paginationSteps = paginationSteps;
    }

    /**
     * @return the xpathNamespaces
     */
    public Map<String, String> getXpathNamespaces() {
        return xpathNamespaces;
    }

    /**
     * @param xpathNamespaces
     *            the xpathNamespaces to set
     */
    public void setXpathNamespaces(Map<String, String> xpathNamespaces) {
        this.xpathNamespaces = xpathNamespaces;
    }

    /**
     * @return the pagingInitialOffset
     */
    public int getPagingInitialOffset() {
        return pagingInitialOffset;
    }

    /**
     * @param pagingInitialOffset the pagingInitialOffset to set
     */
    public void setPagingInitialOffset(int pagingInitialOffset) {
        this.pagingInitialOffset = pagingInitialOffset;
    }

    /**
     * @return the pagingSize
     */
    public int getPagingSize() {
        return pagingSize;
    }

    /**
     * @param pagingLimit the pagingSize to set
     */
    public void setPagingSize(int pagingLimit) {
        this.pagingSize = pagingLimit;
    }

    /**
     * @return the possibleHttpErrors
     */
    public Map<String, List<?>> getPossibleHttpErrors() {
        return possibleHttpErrors;
    }

    /**
     * @param possibleHttpErrors the possibleHttpErrors to set
     */
    public void setPossibleHttpErrors(Map<String, List<?>> possibleHttpErrors) {
        this.possibleHttpErrors = possibleHttpErrors;
    }


    /**
     * Stores the collection itself under the "encrypted" key. Later additions by the caller are
     * therefore seen by the masking in toString and getLoggingUrl.
     */
    public void setEncryptedAttrValues(Collection<Object> encryptedAttrValues)
    {
        this.setAttribute("encrypted", encryptedAttrValues);
    }

    /**
     * Creates the attribute map if needed. When Util.isEmpty reports the stored value empty, it
     * stores and returns a new ArrayList, so callers can add to the result and have those
     * additions kept in the attribute.
     */
    public Collection<Object> getEncryptedAttrValues()
    {
        if (null == _attributes)
        {
            _attributes = new Attributes<String, Object>();
        }

        // The cast is unchecked for the element type, but it still checks at run time that the
        // stored value is a Collection. Any other value stored under "encrypted" throws
        // ClassCastException here.
        @SuppressWarnings("unchecked")
        Collection<Object> encAttrs = (Collection<Object>) _attributes.get("encrypted");

        // An existing but empty collection is also replaced by a fresh list. A caller still
        // holding the old empty collection no longer feeds the attribute.
        if (connector.common.Util.isEmpty(encAttrs))
        {
            encAttrs = new ArrayList<Object>();
            setEncryptedAttrValues(encAttrs);
        }

        return encAttrs;
    }

	/**
	 * Because it calls getEncryptedAttrValues, printing an endpoint can create the attribute map
	 * and an empty "encrypted" list as a side effect. The parse rule, custom auth URL, base URL
	 * and attribute map are left out of the text. _resMappingObj, xpathNamespaces and
	 * possibleHttpErrors are printed through their own toString.
	 */
	@Override
	public String toString() {
	    // The body is turned into text with Map.toString and passed, together with the encrypted
	    // values and the operation type, to getMaskedBody. A null body prints as null and the
	    // helper is not called.
	    String bodyCopy = ((null != _body) ? WebServiceConnectorUtil.getMaskedBody(_body.toString(),
	            getEncryptedAttrValues(), _operationType) : null);
	    // Unlike the body, the headers go to getMaskedHeaders even when _header is null, so that
	    // helper receives the null.
	    String headerCopy = WebServiceConnectorUtil.getMaskedHeaders(_header,getEncryptedAttrValues());
		return "EndPoint [_afterRule=" + _afterRule + ", _beforeRule=" + _beforeRule
                + ", _contextUrl=" + _contextUrl
                + ", _fullUrl=" + getLoggingUrl() + ", _httpMethodType="
                + _httpMethodType + ", _operationType=" + _operationType
                + ", _rootPath=" + _rootPath + ", _uniqueNameForEndPoint="
                + _uniqueNameForEndPoint + ", paginationSteps="
                + paginationSteps + ", pagingInitialOffset="
                + pagingInitialOffset + ", pagingSize=" + pagingSize
                + ", _resMappingObj=" + _resMappingObj + ", _header="
                + headerCopy + ", _body=" + bodyCopy
                + ", _responseCode=" + _responseCode
                + ", _sequenceNumberForEndpoint=" + _sequenceNumberForEndpoint
				+ ", xpathNamespaces=" + xpathNamespaces
                + ", possibleHttpErrors=" + possibleHttpErrors
				+ "]";
	}

	/**
	 * Returns the full URL as produced by getMaskedUrl from the encrypted values. Like toString,
	 * it may create the "encrypted" list. toString uses it for the _fullUrl entry.
	 */
	public String getLoggingUrl()
	{
	    return (WebServiceConnectorUtil.getMaskedUrl(_fullUrl, getEncryptedAttrValues()));
	}

    /**
     * Builds a new EndPoint instead of calling super.clone, so every field must be copied here by
     * hand; a field not listed here starts with its constructor value in the clone. Strings and
     * ints copy by value, _responseCode stays shared, and the five maps go through copyMap.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {

        EndPoint endPtObj = new EndPoint();
        endPtObj.setAfterRule(this._afterRule);
        endPtObj.setBeforeRule(this._beforeRule);
        endPtObj.setParseRule(this._parseRule);
        endPtObj.setContextUrl(this._contextUrl);
        endPtObj.setCustomAuthUrl(this._customAuthUrl);
        endPtObj.setBaseUrl(this._baseUrl);
        endPtObj.setFullUrl(this._fullUrl);
        endPtObj.setHttpMethodType(this._httpMethodType);
        endPtObj.setOperationType(this._operationType);
        endPtObj.setResponseCode(this._responseCode);
        // The attributes map is copied, so the clone keeps the encrypted values used for masking;
        // the values themselves are shared.
        endPtObj._attributes = (null != this._attributes) ? new Attributes<String, Object>(this._attributes) : null;
        endPtObj.setRootPath(this._rootPath);
        endPtObj.setSequenceNumberForEndpoint(this._sequenceNumberForEndpoint);
        endPtObj.setUniqueNameForEndPoint(this._uniqueNameForEndPoint);
        endPtObj.setPaginationSteps(this.paginationSteps);
        endPtObj.setPagingInitialOffset(this.pagingInitialOffset);
        endPtObj.setPagingSize(this.pagingSize);

        // copyMap always returns a new map, so a null body, header or other map in the original
        // becomes an empty map in the clone. Entries with null values are left out, for example a
        // header map {"A"="1", "B"=null} clones as {"A"="1"}.
        endPtObj.setBody(copyMap(this._body));
        endPtObj.setHeader(copyMap(this._header));
        endPtObj.setResMappingObj(copyMap(this._resMappingObj));
        endPtObj.setXpathNamespaces(copyMap(this.xpathNamespaces));
        endPtObj.setPossibleHttpErrors(copyMap(this.possibleHttpErrors));

        return endPtObj;
    }

    /**
     * Copies recursively: a value that is a Map is replaced by its own copy, and any other value
     * is put by reference. The result is always a fresh HashMap, empty when Util.isEmpty reports
     * the source empty.
     */
    @SuppressWarnings("unchecked")
	private Map copyMap(Map<String,?> tempMapObj){

        Map mapObj = new HashMap<>();

        if(!connector.common.Util.isEmpty(tempMapObj)){
            for(Map.Entry<String,?> entry: tempMapObj.entrySet()){
                // The key is cast to String at run time, so a map, top-level or nested, with a
                // non-String key throws ClassCastException here.
                String strKey = entry.getKey();
                Object obj = entry.getValue();
                // Skips null values and any key that Util.isNotNullOrEmpty rejects, so the copy
                // can hold fewer entries than the source.
                if(connector.common.Util.isNotNullOrEmpty(strKey) && obj != null){
                    // Nested maps are rebuilt under the same rules, so each one gets its own copy.
                    // Lists and other containers inside stay shared with the source.
                    if(obj instanceof Map){
                        Map embeddedMap = (Map) obj;
                        mapObj.put(strKey,copyMap(embeddedMap));
                    }else{
                        mapObj.put(strKey,obj);
                    }

                }
            }
        }
        return mapObj;
    }

    /**
     * Holds this class's TracingAspect instance, created in the static initializer. Being static
     * and transient, it is not part of any instance's state.
     */
    private static transient TracingAspect ajc$branobex_tools_TracingAspect$ptwAspectInstance;

    /**
     * Returns the instance stored above; it is null until the static initializer's create call has
     * run.
     */
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        return ajc$branobex_tools_TracingAspect$ptwAspectInstance;
    }
    /**
     * Each static part describes one execution point of this class by its kind and signature.
     * ajc$preClinit builds all of them, and tjp_54, the static-initialization part, is the one
     * handed to initLogger.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_10;
    private static JoinPoint.StaticPart ajc$tjp_11;
    private static JoinPoint.StaticPart ajc$tjp_12;
    private static JoinPoint.StaticPart ajc$tjp_13;
    private static JoinPoint.StaticPart ajc$tjp_14;
    private static JoinPoint.StaticPart ajc$tjp_15;
    private static JoinPoint.StaticPart ajc$tjp_16;
    private static JoinPoint.StaticPart ajc$tjp_17;
    private static JoinPoint.StaticPart ajc$tjp_18;
    private static JoinPoint.StaticPart ajc$tjp_19;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_20;
    private static JoinPoint.StaticPart ajc$tjp_21;
    private static JoinPoint.StaticPart ajc$tjp_22;
    private static JoinPoint.StaticPart ajc$tjp_23;
    private static JoinPoint.StaticPart ajc$tjp_24;
    private static JoinPoint.StaticPart ajc$tjp_25;
    private static JoinPoint.StaticPart ajc$tjp_26;
    private static JoinPoint.StaticPart ajc$tjp_27;
    private static JoinPoint.StaticPart ajc$tjp_28;
    private static JoinPoint.StaticPart ajc$tjp_29;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_30;
    private static JoinPoint.StaticPart ajc$tjp_31;
    private static JoinPoint.StaticPart ajc$tjp_32;
    private static JoinPoint.StaticPart ajc$tjp_33;
    private static JoinPoint.StaticPart ajc$tjp_34;
    private static JoinPoint.StaticPart ajc$tjp_35;
    private static JoinPoint.StaticPart ajc$tjp_36;
    private static JoinPoint.StaticPart ajc$tjp_37;
    private static JoinPoint.StaticPart ajc$tjp_38;
    private static JoinPoint.StaticPart ajc$tjp_39;
    private static JoinPoint.StaticPart ajc$tjp_4;
    private static JoinPoint.StaticPart ajc$tjp_40;
    private static JoinPoint.StaticPart ajc$tjp_41;
    private static JoinPoint.StaticPart ajc$tjp_42;
    private static JoinPoint.StaticPart ajc$tjp_43;
    private static JoinPoint.StaticPart ajc$tjp_44;
    private static JoinPoint.StaticPart ajc$tjp_45;
    private static JoinPoint.StaticPart ajc$tjp_46;
    private static JoinPoint.StaticPart ajc$tjp_47;
    private static JoinPoint.StaticPart ajc$tjp_48;
    private static JoinPoint.StaticPart ajc$tjp_49;
    private static JoinPoint.StaticPart ajc$tjp_5;
    private static JoinPoint.StaticPart ajc$tjp_50;
    private static JoinPoint.StaticPart ajc$tjp_51;
    private static JoinPoint.StaticPart ajc$tjp_52;
    private static JoinPoint.StaticPart ajc$tjp_53;
    private static JoinPoint.StaticPart ajc$tjp_54;
    private static JoinPoint.StaticPart ajc$tjp_6;
    private static JoinPoint.StaticPart ajc$tjp_7;
    private static JoinPoint.StaticPart ajc$tjp_8;
    private static JoinPoint.StaticPart ajc$tjp_9;

    static {
        // Must run first, because it assigns every static part, including the tjp_54 read two
        // steps later.
        ajc$preClinit();
        // Creates the aspect instance, keyed by this class's name. This must come before the next
        // step reads it back through localAspectOf, which would otherwise return null.
        ajc$branobex_tools_TracingAspect$ptwAspectInstance = TracingAspect.ajc$createAspectInstance("branobex.connectorDependencies.EndPoint");
        // Passes the static-initialization part to initLogger on that instance.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(ajc$tjp_54);
    }

    /**
     * Builds all 55 static parts from one Factory tied to EndPoint.class. Each assignment is
     * independent of the others, so their order among themselves has no effect.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("EndPoint.java", EndPoint.class);
        // tjp_0 is the only constructor-execution part. Every other entry is a method-execution
        // part except tjp_54.
        ajc$tjp_0 = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.connectorDependencies.EndPoint", "", "", ""), 22);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAfterRule", "branobex.connectorDependencies.EndPoint", "java.lang.String", "value", "", "void"), 51);
        ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setBaseUrl", "branobex.connectorDependencies.EndPoint", "java.lang.String", "value", "", "void"), 87);
        ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSequenceNumberForEndpoint", "branobex.connectorDependencies.EndPoint", "int", "value", "", "void"), 91);
        ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setUniqueNameForEndPoint", "branobex.connectorDependencies.EndPoint", "java.lang.String", "value", "", "void"), 95);
        ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setResMappingObj", "branobex.connectorDependencies.EndPoint", "java.util.Map", "value", "", "void"), 99);
        ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setHeader", "branobex.connectorDependencies.EndPoint", "java.util.Map", "value", "", "void"), 103);
        ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addHeader", "branobex.connectorDependencies.EndPoint", "java.lang.String:java.lang.String", "entry:value", "", "void"), 107);
        ajc$tjp_16 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setBody", "branobex.connectorDependencies.EndPoint", "java.util.Map", "value", "", "void"), 114);
        ajc$tjp_17 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setResponseCode", "branobex.connectorDependencies.EndPoint", "java.util.List", "value", "", "void"), 118);
        ajc$tjp_18 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAfterRule", "branobex.connectorDependencies.EndPoint", "", "", "", "java.lang.String"), 122);
        ajc$tjp_19 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getBeforeRule", "branobex.connectorDependencies.EndPoint", "", "", "", "java.lang.String"), 126);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setBeforeRule", "branobex.connectorDependencies.EndPoint", "java.lang.String", "value", "", "void"), 55);
        ajc$tjp_20 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getParseRule", "branobex.connectorDependencies.EndPoint", "", "", "", "java.lang.String"), 130);
        ajc$tjp_21 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getContextUrl", "branobex.connectorDependencies.EndPoint", "", "", "", "java.lang.String"), 134);
        ajc$tjp_22 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCustomAuthUrl", "branobex.connectorDependencies.EndPoint", "", "", "", "java.lang.String"), 138);
        ajc$tjp_23 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getHttpMethodType", "branobex.connectorDependencies.EndPoint", "", "", "", "java.lang.String"), 142);
        ajc$tjp_24 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getOperationType", "branobex.connectorDependencies.EndPoint", "", "", "", "java.lang.String"), 146);
        ajc$tjp_25 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRootPath", "branobex.connectorDependencies.EndPoint", "", "", "", "java.lang.String"), 150);
        ajc$tjp_26 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getFullUrl", "branobex.connectorDependencies.EndPoint", "", "", "", "java.lang.String"), 154);
        ajc$tjp_27 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getBaseUrl", "branobex.connectorDependencies.EndPoint", "", "", "", "java.lang.String"), 158);
        ajc$tjp_28 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSequenceNumberForEndpoint", "branobex.connectorDependencies.EndPoint", "", "", "", "int"), 162);
        ajc$tjp_29 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getUniqueNameForEndPoint", "branobex.connectorDependencies.EndPoint", "", "", "", "java.lang.String"), 166);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setParseRule", "branobex.connectorDependencies.EndPoint", "java.lang.String", "value", "", "void"), 59);
        ajc$tjp_30 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getResMappingObj", "branobex.connectorDependencies.EndPoint", "", "", "", "java.util.Map"), 170);
        ajc$tjp_31 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getHeader", "branobex.connectorDependencies.EndPoint", "", "", "", "java.util.Map"), 174);
        ajc$tjp_32 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getBody", "branobex.connectorDependencies.EndPoint", "", "", "", "java.util.Map"), 178);
        ajc$tjp_33 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getResponseCode", "branobex.connectorDependencies.EndPoint", "", "", "", "java.util.List"), 182);
        ajc$tjp_34 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAttributes", "branobex.connectorDependencies.EndPoint", "", "", "", "branobex.object.Attributes"), 186);
        ajc$tjp_35 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAttribute", "branobex.connectorDependencies.EndPoint", "java.lang.String", "name", "", "java.lang.Object"), 190);
        ajc$tjp_36 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getBooleanAttributeValue", "branobex.connectorDependencies.EndPoint", "java.lang.String", "name", "", "boolean"), 194);
        ajc$tjp_37 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getStringAttributeValue", "branobex.connectorDependencies.EndPoint", "java.lang.String", "name", "", "java.lang.String"), 199);
        ajc$tjp_38 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAttribute", "branobex.connectorDependencies.EndPoint", "java.lang.String:java.lang.Object", "name:value", "", "void"), 203);
        ajc$tjp_39 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPaginationSteps", "branobex.connectorDependencies.EndPoint", "", "", "", "java.lang.String"), 210);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setContextUrl", "branobex.connectorDependencies.EndPoint", "java.lang.String", "value", "", "void"), 63);
        ajc$tjp_40 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPaginationSteps", "branobex.connectorDependencies.EndPoint", "java.lang.String", "paginationSteps", "", "void"), 214);
        ajc$tjp_41 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getXpathNamespaces", "branobex.connectorDependencies.EndPoint", "", "", "", "java.util.Map"), 218);
        ajc$tjp_42 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setXpathNamespaces", "branobex.connectorDependencies.EndPoint", "java.util.Map", "xpathNamespaces", "", "void"), 222);
        ajc$tjp_43 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPagingInitialOffset", "branobex.connectorDependencies.EndPoint", "", "", "", "int"), 226);
        ajc$tjp_44 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPagingInitialOffset", "branobex.connectorDependencies.EndPoint", "int", "pagingInitialOffset", "", "void"), 230);
        ajc$tjp_45 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPagingSize", "branobex.connectorDependencies.EndPoint", "", "", "", "int"), 234);
        ajc$tjp_46 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPagingSize", "branobex.connectorDependencies.EndPoint", "int", "pagingLimit", "", "void"), 238);
        ajc$tjp_47 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPossibleHttpErrors", "branobex.connectorDependencies.EndPoint", "", "", "", "java.util.Map"), 242);
        ajc$tjp_48 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPossibleHttpErrors", "branobex.connectorDependencies.EndPoint", "java.util.Map", "possibleHttpErrors", "", "void"), 246);
        ajc$tjp_49 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setEncryptedAttrValues", "branobex.connectorDependencies.EndPoint", "java.util.Collection", "encryptedAttrValues", "", "void"), 250);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCustomAuthUrl", "branobex.connectorDependencies.EndPoint", "java.lang.String", "value", "", "void"), 67);
        ajc$tjp_50 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getEncryptedAttrValues", "branobex.connectorDependencies.EndPoint", "", "", "", "java.util.Collection"), 254);
        ajc$tjp_51 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLoggingUrl", "branobex.connectorDependencies.EndPoint", "", "", "", "java.lang.String"), 292);
        ajc$tjp_52 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "clone", "branobex.connectorDependencies.EndPoint", "", "", "java.lang.CloneNotSupportedException", "java.lang.Object"), 298);
        ajc$tjp_53 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "copyMap", "branobex.connectorDependencies.EndPoint", "java.util.Map", "tempMapObj", "", "java.util.Map"), 332);
        ajc$tjp_54 = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.connectorDependencies.EndPoint"), 0);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setHttpMethodType", "branobex.connectorDependencies.EndPoint", "java.lang.String", "value", "", "void"), 71);
        ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setOperationType", "branobex.connectorDependencies.EndPoint", "java.lang.String", "value", "", "void"), 75);
        ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setRootPath", "branobex.connectorDependencies.EndPoint", "java.lang.String", "value", "", "void"), 79);
        ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setFullUrl", "branobex.connectorDependencies.EndPoint", "java.lang.String", "value", "", "void"), 83);
    }

}

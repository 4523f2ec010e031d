/*
 * Holds one role-lookup response: a response header, a list of scope summaries, a previous and a
 * next token, and an identifier, mapped to snake_case JSON keys by Jackson. Every traced method
 * builds a JoinPoint from a static part prepared at class load, then reports entry, exit with its
 * result, or a thrown error to one shared TracingAspect instance before rethrowing. The static
 * initializer must run preClinit first, because the aspect's logger setup reads staticInitJp,
 * which preClinit assigns. Fluent methods and setters store the passed reference directly, so
 * callers share any list they hand in.
 */
package branobex.cam.api.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.v3.oas.annotations.media.Schema;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.validation.Valid;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.springframework.validation.annotation.Validated;

import branobex.tools.TracingAspect;

@Validated
public class GetRoleResp {
    /**
     * Serialized and read under the JSON key resp_hdr; the Java name differs from the wire name
     * only by this annotation.
     */
    @JsonProperty("resp_hdr")
    private RespHdr respHdr;

    /**
     * Stays null until set or until the first addScopeSummaryItem call, so JSON output for a fresh
     * object has a null scope_summary rather than an empty array.
     */
    @JsonProperty("scope_summary")
    @Valid
    private List<ScopeSummary> scopeSummary;

    /**
     * Both tokens are plain strings stored and returned unchanged; nothing in this type checks or
     * builds them.
     */
    @JsonProperty("prev_token")
    private String prevToken;

    @JsonProperty("next_token")
    private String nextToken;

    @JsonProperty("id")
    private NativeIdentifier id;

    /**
     * Leaves every field null, so a fresh instance equals any other fresh instance and hashes the
     * same.
     */
    public GetRoleResp() {
        // A new JoinPoint is built on every call, pairing the shared static part with this
        // instance as both caller and target, so the aspect can tell instances apart.
        JoinPoint point = Factory.makeJP(constructorJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorEntry(point);
            // These assignments only restate Java's null defaults, but they sit between the entry
            // and exit trace calls, so the trace brackets the whole field setup.
            this.respHdr = null;
            this.scopeSummary = null;
            this.prevToken = null;
            this.nextToken = null;
            this.id = null;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorExit(point);
        } catch (Throwable e) {
            // Any error is reported to the aspect first and then rethrown unchanged, so callers
            // see the same exception they would without tracing.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceConstructorThrow(point, e);
            throw e;
        }
    }

    /**
     * Stores the header and returns this, so calls can chain, for example new
     * GetRoleResp().respHdr(h).id(i); the trace exit records this as the result.
     */
    public GetRoleResp respHdr(RespHdr respHdr) {
        JoinPoint point = Factory.makeJP(respHdrJp, this, this, respHdr);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.respHdr = respHdr;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
            return this;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    /**
     * The getter reports the stored reference as its traced result, so the trace shows null when
     * no header was set.
     */
    @Schema(description="")
    @Valid
    public RespHdr getRespHdr() {
        JoinPoint point = Factory.makeJP(getRespHdrJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            RespHdr result = respHdr;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    /**
     * Behaves like respHdr(...) but returns nothing, so the exit trace is given null as its
     * result.
     */
    public void setRespHdr(RespHdr respHdr) {
        JoinPoint point = Factory.makeJP(setRespHdrJp, this, this, respHdr);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.respHdr = respHdr;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * The list reference is kept as given, not copied, so later changes the caller makes to that
     * list show up in this response and in its equals and hashCode.
     */
    public GetRoleResp scopeSummary(List<ScopeSummary> scopeSummary) {
        JoinPoint point = Factory.makeJP(scopeSummaryJp, this, this, scopeSummary);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.scopeSummary = scopeSummary;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
            return this;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    /**
     * Appends one summary to the current list and returns this for chaining; a null item is passed
     * on to the list's own add.
     */
    public GetRoleResp addScopeSummaryItem(ScopeSummary scopeSummaryItem) {
        JoinPoint point = Factory.makeJP(addScopeSummaryItemJp, this, this, scopeSummaryItem);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Creates an ArrayList on first use, so callers can start adding without setting a
            // list first; after two calls on a fresh object the list holds two items.
            if (this.scopeSummary == null) {
                this.scopeSummary = new ArrayList<ScopeSummary>();
            }
            // If the list came in through scopeSummary(...) or setScopeSummary(...) and does not
            // support add, the exception is traced and rethrown.
            this.scopeSummary.add(scopeSummaryItem);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
            return this;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    /**
     * Returns the stored list itself, so changes made through the returned list modify this
     * response directly.
     */
    @Schema(description="")
    @Valid
    public List<ScopeSummary> getScopeSummary() {
        JoinPoint point = Factory.makeJP(getScopeSummaryJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            List<ScopeSummary> result = scopeSummary;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    public void setScopeSummary(List<ScopeSummary> scopeSummary) {
        JoinPoint point = Factory.makeJP(setScopeSummaryJp, this, this, scopeSummary);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.scopeSummary = scopeSummary;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Stores the previous token and returns this for chaining, matching the pattern of the other
     * fluent methods.
     */
    public GetRoleResp prevToken(String prevToken) {
        JoinPoint point = Factory.makeJP(prevTokenJp, this, this, prevToken);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.prevToken = prevToken;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
            return this;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    @Schema(description="")
    public String getPrevToken() {
        JoinPoint point = Factory.makeJP(getPrevTokenJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String result = prevToken;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    public void setPrevToken(String prevToken) {
        JoinPoint point = Factory.makeJP(setPrevTokenJp, this, this, prevToken);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.prevToken = prevToken;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Stores the next token and returns this; null is accepted and later serialized as a null
     * next_token.
     */
    public GetRoleResp nextToken(String nextToken) {
        JoinPoint point = Factory.makeJP(nextTokenJp, this, this, nextToken);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.nextToken = nextToken;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
            return this;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    @Schema(description="")
    public String getNextToken() {
        JoinPoint point = Factory.makeJP(getNextTokenJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String result = nextToken;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    public void setNextToken(String nextToken) {
        JoinPoint point = Factory.makeJP(setNextTokenJp, this, this, nextToken);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.nextToken = nextToken;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Stores the identifier reference as given and returns this for chaining.
     */
    public GetRoleResp id(NativeIdentifier id) {
        JoinPoint point = Factory.makeJP(idJp, this, this, id);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.id = id;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, this);
            return this;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    @Schema(description="")
    @Valid
    public NativeIdentifier getId() {
        JoinPoint point = Factory.makeJP(getIdJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            NativeIdentifier result = id;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    public void setId(NativeIdentifier id) {
        JoinPoint point = Factory.makeJP(setIdJp, this, this, id);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            this.id = id;
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, null);
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Two responses are equal when all five fields are equal by Objects.equals, which treats two
     * nulls as equal and compares the scope lists element by element in order.
     */
    @Override
    public boolean equals(Object o) {
        JoinPoint point = Factory.makeJP(equalsJp, this, this, o);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            boolean result;
            if (this == o) {
                result = true;
            } else if (o != null && getClass() == o.getClass()) {
                GetRoleResp other = (GetRoleResp) o;
                result = Objects.equals(this.respHdr, other.respHdr)
                        && Objects.equals(this.scopeSummary, other.scopeSummary)
                        && Objects.equals(this.prevToken, other.prevToken)
                        && Objects.equals(this.nextToken, other.nextToken)
                        && Objects.equals(this.id, other.id);
            } else {
                result = false;
            }
            // The primitive result is boxed only so the aspect can record it; the method still
            // returns the primitive.
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.booleanObject(result));
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Hashes the same five fields that equals compares, so equal responses always produce equal
     * hash codes.
     */
    @Override
    public int hashCode() {
        JoinPoint point = Factory.makeJP(hashCodeJp, this, this);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            // Objects.hash starts at 1 and multiplies by 31 before adding each field's hash, with
            // null counting as 0; five null fields give 31 to the fifth power, 28629151.
            int hash = Objects.hash(respHdr, scopeSummary, prevToken, nextToken, id);
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, Conversions.intObject(hash));
            return hash;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }

    /**
     * Builds a multi-line text form with one line per field; this method itself calls no trace
     * hooks, though each toIndentedString call it makes is traced.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class GetRoleResp {\n");
        // Each field passes through toIndentedString, so a nested object whose text spans lines
        // stays indented under its field label.
        sb.append("    respHdr: ").append(toIndentedString(respHdr)).append("\n");
        sb.append("    scopeSummary: ").append(toIndentedString(scopeSummary)).append("\n");
        sb.append("    prevToken: ").append(toIndentedString(prevToken)).append("\n");
        sb.append("    nextToken: ").append(toIndentedString(nextToken)).append("\n");
        sb.append("    id: ").append(toIndentedString(id)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line). */
    private String toIndentedString(Object o) {
        JoinPoint point = Factory.makeJP(toIndentedStringJp, this, this, o);
        try {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodEntry(point);
            String result;
            // A null field prints as the text null instead of causing a NullPointerException.
            if (o == null) {
                result = "null";
            } else {
                // Every newline gets four spaces after it, so "a\nb" becomes "a\n    b" while the
                // first line keeps no extra indent.
                result = o.toString().replace("\n", "\n    ");
            }
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodExit(point, result);
            return result;
        } catch (Throwable e) {
            ajc$branobex_tools_TracingAspect$localAspectOf().traceMethodThrow(point, e);
            throw e;
        }
    }
    /**
     * Holds the single aspect instance for this class; it is assigned once in the static
     * initializer and read by every traced method.
     */
    private static transient TracingAspect aspectInstance;

    // Looked up by name by the AspectJ runtime.
    public static TracingAspect ajc$branobex_tools_TracingAspect$localAspectOf() {
        // Returns null until the static initializer has assigned the instance.
        return aspectInstance;
    }

    static {
        // preClinit must run first because initLogger below reads staticInitJp, which only
        // preClinit assigns; swapping these lines would pass null to the logger setup.
        preClinit();
        aspectInstance = TracingAspect.ajc$createAspectInstance("branobex.cam.api.model.GetRoleResp");
        // Hands the aspect the static-initialization join point so its logger is set up for this
        // class before any instance exists.
        ajc$branobex_tools_TracingAspect$localAspectOf().initLogger(GetRoleResp.staticInitJp);
    }

    /**
     * Assigns every static part field once, each describing one method or constructor by name,
     * declaring type, parameter types, parameter names and return type.
     */
    private static void preClinit() {
        // The factory is given the source file name and this class, and every static part made
        // below refers back to them.
        Factory factory = new Factory("GetRoleResp.java", GetRoleResp.class);
        // Each static part keeps the kind of execution it describes, here a constructor, so the
        // aspect can choose between its constructor and method trace output.
        constructorJp = factory.makeSJP("constructor-execution", factory.makeConstructorSig("1", "branobex.cam.api.model.GetRoleResp", "", "", ""), 24);
        respHdrJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "respHdr", "branobex.cam.api.model.GetRoleResp", "branobex.cam.api.model.RespHdr", "respHdr", "", "branobex.cam.api.model.GetRoleResp"), 41);
        setPrevTokenJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPrevToken", "branobex.cam.api.model.GetRoleResp", "java.lang.String", "prevToken", "", "void"), 103);
        nextTokenJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "nextToken", "branobex.cam.api.model.GetRoleResp", "java.lang.String", "nextToken", "", "branobex.cam.api.model.GetRoleResp"), 107);
        getNextTokenJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getNextToken", "branobex.cam.api.model.GetRoleResp", "", "", "", "java.lang.String"), 118);
        setNextTokenJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setNextToken", "branobex.cam.api.model.GetRoleResp", "java.lang.String", "nextToken", "", "void"), 122);
        idJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "id", "branobex.cam.api.model.GetRoleResp", "branobex.cam.api.model.NativeIdentifier", "id", "", "branobex.cam.api.model.GetRoleResp"), 126);
        getIdJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getId", "branobex.cam.api.model.GetRoleResp", "", "", "", "branobex.cam.api.model.NativeIdentifier"), 138);
        setIdJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setId", "branobex.cam.api.model.GetRoleResp", "branobex.cam.api.model.NativeIdentifier", "id", "", "void"), 142);
        equalsJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "equals", "branobex.cam.api.model.GetRoleResp", "java.lang.Object", "o", "", "boolean"), 148);
        hashCodeJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hashCode", "branobex.cam.api.model.GetRoleResp", "", "", "", "int"), 164);
        toIndentedStringJp = factory.makeSJP("method-execution", factory.makeMethodSig("2", "toIndentedString", "branobex.cam.api.model.GetRoleResp", "java.lang.Object", "o", "", "java.lang.String"), 186);
        getRespHdrJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRespHdr", "branobex.cam.api.model.GetRoleResp", "", "", "", "branobex.cam.api.model.RespHdr"), 53);
        staticInitJp = factory.makeSJP("staticinitialization", factory.makeInitializerSig("8", "branobex.cam.api.model.GetRoleResp"), 0);
        setRespHdrJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setRespHdr", "branobex.cam.api.model.GetRoleResp", "branobex.cam.api.model.RespHdr", "respHdr", "", "void"), 57);
        scopeSummaryJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "scopeSummary", "branobex.cam.api.model.GetRoleResp", "java.util.List", "scopeSummary", "", "branobex.cam.api.model.GetRoleResp"), 61);
        addScopeSummaryItemJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addScopeSummaryItem", "branobex.cam.api.model.GetRoleResp", "branobex.cam.api.model.ScopeSummary", "scopeSummaryItem", "", "branobex.cam.api.model.GetRoleResp"), 66);
        getScopeSummaryJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getScopeSummary", "branobex.cam.api.model.GetRoleResp", "", "", "", "java.util.List"), 80);
        setScopeSummaryJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setScopeSummary", "branobex.cam.api.model.GetRoleResp", "java.util.List", "scopeSummary", "", "void"), 84);
        prevTokenJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "prevToken", "branobex.cam.api.model.GetRoleResp", "java.lang.String", "prevToken", "", "branobex.cam.api.model.GetRoleResp"), 88);
        getPrevTokenJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPrevToken", "branobex.cam.api.model.GetRoleResp", "", "", "", "java.lang.String"), 99);
    }

    /**
     * These fields are declared after the static block but have no initializers, so the values
     * preClinit assigns persist; adding an explicit = null here would run after the block and
     * erase them.
     */
    private static JoinPoint.StaticPart constructorJp;
    private static JoinPoint.StaticPart respHdrJp;
    private static JoinPoint.StaticPart setRespHdrJp;
    private static JoinPoint.StaticPart getRespHdrJp;
    private static JoinPoint.StaticPart scopeSummaryJp;
    private static JoinPoint.StaticPart addScopeSummaryItemJp;
    private static JoinPoint.StaticPart getScopeSummaryJp;
    private static JoinPoint.StaticPart setScopeSummaryJp;
    private static JoinPoint.StaticPart prevTokenJp;
    private static JoinPoint.StaticPart getPrevTokenJp;
    private static JoinPoint.StaticPart setPrevTokenJp;
    private static JoinPoint.StaticPart nextTokenJp;
    private static JoinPoint.StaticPart getNextTokenJp;
    private static JoinPoint.StaticPart setNextTokenJp;
    private static JoinPoint.StaticPart idJp;
    private static JoinPoint.StaticPart getIdJp;
    private static JoinPoint.StaticPart setIdJp;
    private static JoinPoint.StaticPart equalsJp;
    private static JoinPoint.StaticPart hashCodeJp;
    private static JoinPoint.StaticPart toIndentedStringJp;
    private static JoinPoint.StaticPart staticInitJp;
}

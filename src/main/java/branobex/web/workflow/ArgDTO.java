/*
 * Holds an editable form of a workflow argument: a name plus a ScriptDTO value. It is built from a
 * Workflow.Arg and turned back into one by commit. The static clone and commit helpers apply the
 * per-item copy or conversion to whole lists. Both return null, not an empty list, when given null
 * or empty input.
 */
package branobex.web.workflow;

import java.util.ArrayList;
import java.util.List;

import branobex.object.Workflow;
import branobex.web.BaseDTO;

public class ArgDTO extends BaseDTO
{

    String _name;
    ScriptDTO _value;

    public ArgDTO()
    {
        super();
    }

    public ArgDTO(Workflow.Arg src)
    {
        _name = src.getName();
        // The source's value and script both go to ScriptDTO with the "string:" prefix; setValue
        // uses the same prefix with a null script.
        _value = new ScriptDTO(src.getValue(), src.getScript(), "string:");
    }

    // copy constructor, keeps the uid
    public ArgDTO(ArgDTO src)
    {
        setUid(src.getUid());
        _name = src._name;
        _value = new ScriptDTO(src._value);
    }

    static public List<ArgDTO> clone(List<ArgDTO> dtos)
    {
        List<ArgDTO> clones = null;

        if ( dtos != null && dtos.size() > 0 ) {
            clones = new ArrayList<ArgDTO>();
            for ( ArgDTO dto: dtos ) {
                clones.add(new ArgDTO(dto));
            }
        }

        return clones;
    }

    public Workflow.Arg commit()
    {
        Workflow.Arg result = new Workflow.Arg();
        result.setName(trim(_name));
        // After removeValue the Arg gets only a name; otherwise exactly one of script or value is
        // set, chosen by isScript.
        if ( null != _value ) {
            if ( _value.isScript() ) {
                result.setScript(_value.getScript());
            }
            else {
                result.setValue(_value.getScriptlet());
            }
        }
        return result;
    }

    static public List<Workflow.Arg> commit(List<ArgDTO> dtos)
    {
        List<Workflow.Arg> args = null;

        if ( dtos != null && dtos.size() > 0 ) {
            args = new ArrayList<Workflow.Arg>();
            for ( ArgDTO dto: dtos ) {
                args.add(dto.commit());
            }
        }

        return args;
    }

    public String getName()
    {
        return _name;
    }

    public void setName(String s)
    {
        _name = s;
    }

    public ScriptDTO getValue()
    {
        return _value;
    }

    public void setValue(String s)
    {
        _value = new ScriptDTO(s, null, "string:");
    }

    public void removeValue()
    {
        _value = null;
    }

}

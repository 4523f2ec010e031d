package branobex.service.accesshistory;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the ids of assigned and detected role captures.
 */
public class RoleCapturesResult {
    private List<String> assignedRoleCaptureIds;
    private List<String> detectedRoleCaptureIds;

    /**
     * Constructor
     */
    public RoleCapturesResult(){
        // Both lists start empty, so the getters never return null and the add methods need no
        // null checks.
        assignedRoleCaptureIds=new ArrayList<>();
        detectedRoleCaptureIds=new ArrayList<>();
    }

    /**
     * @return List<String> of assigned role captureIds
     */
    public List<String> getAssignedRoleCaptureIds() {
        // The live list is returned, so changes made by the caller show up here.
        return assignedRoleCaptureIds;
    }

    /**
     * Add a assignedRoleCapture id to the list
     * @param id captureId
     */
    public void addAssignedRoleCaptureId(String id){
        assignedRoleCaptureIds.add(id);
    }

    /**
     * @return List<String> detectedRoleCaptureIds
     */
    public List<String> getDetectedRoleCaptureIds(){
        return detectedRoleCaptureIds;
    }

    /**
     * Add a detectedRoleCapture id to the list
     * @param id captureId
     */
    public void addDetectedRoleCaptureId(String id){
        detectedRoleCaptureIds.add(id);
    }
}

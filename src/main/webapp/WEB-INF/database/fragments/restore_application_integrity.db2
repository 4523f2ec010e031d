-- Turns integrity checking back on for bbx_application once its generated columns are added.
SET INTEGRITY FOR branobex.bbx_application IMMEDIATE CHECKED FORCE GENERATED;

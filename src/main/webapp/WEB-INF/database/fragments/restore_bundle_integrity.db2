-- Turns integrity checking back on for bbx_bundle once its generated columns are added.
SET INTEGRITY FOR branobex.bbx_bundle IMMEDIATE CHECKED FORCE GENERATED;

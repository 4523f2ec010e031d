-- Turns integrity checking back on for bbx_link once its generated columns are added.
SET INTEGRITY FOR branobex.bbx_link IMMEDIATE CHECKED FORCE GENERATED;

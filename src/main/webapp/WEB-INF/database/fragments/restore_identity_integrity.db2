-- Turns integrity checking back on for bbx_identity once its generated columns are added.
SET INTEGRITY FOR branobex.bbx_identity IMMEDIATE CHECKED FORCE GENERATED;

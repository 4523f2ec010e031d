-- Turns integrity checking back on for bbx_managed_attribute once its generated columns are added.
SET INTEGRITY FOR branobex.bbx_managed_attribute IMMEDIATE CHECKED FORCE GENERATED;

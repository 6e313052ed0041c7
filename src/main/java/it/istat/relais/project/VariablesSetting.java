package it.istat.relais.project;

import java.util.Properties;

/**
 * The settings and step results of a project, each under its name (DSASum, SSRMethod,
 * threshold1, ...); summaries are read from them.
 **/
public class VariablesSetting extends Properties {
  private static final long serialVersionUID = 1L;
}

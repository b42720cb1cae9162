// Stand-in helper for the runtime library's analytic elements: an expression such as
// "r*Math.sin(u-1.5)" over the element's own parameters and the view's numeric variables, evaluated
// with exp4j.
package org.colos.ejs.library.control;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.objecthunter.exp4j.ExpressionBuilder;

public class Expression {
  private static final Pattern NAME = Pattern.compile("[A-Za-z_][A-Za-z_0-9]*");
  private final net.objecthunter.exp4j.Expression expression;
  private final Set<String> viewVariables = new LinkedHashSet<String>();

  /** parameters: the names the element gives its own values (such as "u" or "x"). */
  public Expression(String text, EjsControl control, String... parameters) {
    String plain = text.replace("Math.", "");
    Set<String> names = new LinkedHashSet<String>(java.util.Arrays.asList(parameters));
    Matcher matcher = NAME.matcher(plain);
    while (matcher.find()) {
      String name = matcher.group();
      if (control.getVariable(name) instanceof Number && !names.contains(name)) viewVariables.add(name);
    }
    names.addAll(viewVariables);
    expression = new ExpressionBuilder(plain).variables(names).build();
  }

  public double evaluate(EjsControl control, Map<String, Double> parameters) {
    for (String name : viewVariables) expression.setVariable(name, ControlElement.toDouble(control.getVariable(name), 0));
    for (Map.Entry<String, Double> parameter : parameters.entrySet()) expression.setVariable(parameter.getKey(), parameter.getValue());
    return expression.evaluate();
  }
}
